/*
 * Wraps a TransferPayload for the AWT clipboard under exactly one flavor, the one
 * ClipboardSupport.getFlavor returns. The payload itself is handed back, and any other flavor is
 * rejected.
 */
package app.render;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

final class DataTransferable implements Transferable {

	private final TransferPayload data;


	DataTransferable(TransferPayload data) {
		this.data = data;
	}

	public Object getTransferData(DataFlavor flavor)
			throws UnsupportedFlavorException, IOException {
		// Any flavor equal to getFlavor's is accepted, as isDataFlavorSupported says.
		if (!ClipboardSupport.getFlavor().equals(flavor)) {
			throw new UnsupportedFlavorException(flavor);
		}
		return this.data;
	}

	public DataFlavor[] getTransferDataFlavors() {
		// A fresh array is built on each call, so a caller changing it does not affect later
		// calls.
		return new DataFlavor[] { ClipboardSupport.getFlavor() };
	}

	public boolean isDataFlavorSupported(DataFlavor flavor) {
		return ClipboardSupport.getFlavor().equals(flavor);
	}

}

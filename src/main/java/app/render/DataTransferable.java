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
		// Only the exact instance from getFlavor is accepted. An equal but distinct flavor throws
		// UnsupportedFlavorException, although isDataFlavorSupported compares with equals.
		if (flavor != ClipboardSupport.getFlavor()) {
			throw new UnsupportedFlavorException(flavor);
		}
		return this.data;
	}

	public DataFlavor[] getTransferDataFlavors() {
		return new DataFlavor[] { ClipboardSupport.getFlavor() };
	}

	public boolean isDataFlavorSupported(DataFlavor flavor) {
		return ClipboardSupport.getFlavor().equals(flavor);
	}

}

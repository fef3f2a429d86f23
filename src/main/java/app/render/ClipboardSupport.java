package app.render;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

/**
 * Moves a payload through the clipboard under one flavor.
 */
public final class ClipboardSupport {

	private static DataFlavor flavor;

	/**
	 * The flavor of a payload; every call returns the same instance.
	 */
	public static DataFlavor getFlavor() {
		if (flavor == null) {
			flavor = new DataFlavor(TransferPayload.class, "graph data");
		}
		return flavor;
	}

	public static Transferable createTransferable(TransferPayload p) {
		return new DataTransferable(p);
	}

}

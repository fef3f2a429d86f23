package app.render;

/**
 * Realizes a node: holds its label.
 */
public class Realizer {

	static boolean singlePass;

	private app.graph.Node node;
	private String labelText;

	public Realizer() {
	}

	void setNode(app.graph.Node n) {
		node = n;
	}

	/**
	 * A new realizer with the same label, bound to no node.
	 */
	Realizer createCopy() {
		Realizer copy = new Realizer();
		copy.labelText = labelText;
		return copy;
	}

	/**
	 * One once a label text is set, else zero.
	 */
	int labelCount() {
		return labelText != null ? 1 : 0;
	}

	String getLabelText() {
		return labelText;
	}

	public void setLabelText(String text) {
		labelText = text;
	}

}

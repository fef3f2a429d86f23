package app.render;

import app.graph.Graph;
import app.graph.Node;

class LabeledNode extends Node {

	Realizer graph;


	protected LabeledNode(Event nr, Realizer graph) {
		super(nr);
		// With a null realizer the field stays unset and no back-link is made.
		if (graph != null) {
			this.graph = graph;
			graph.setNode(this);
		}
	}

	public Event getOwnerNode() {
		return (Event) LabeledNode.this.getGraph();
	}

	public Node copyTo(Graph e) {
		if (e instanceof Event) {
			Event nr = (Event) e;
			// The target receives a copy of the realizer, not a shared one, or none if there is none.
			return nr.createNode(graph != null ? graph.createCopy() : null);
		} else {
			return super.copyTo(e);
		}
	}

	public String toString() {
		// Falls back to the default text when there is no realizer, no label, or the label text is
		// empty.
		if ((graph) != null
				&& (graph.labelCount() > 0)) {
			String text = graph.getLabelText();
			if ((text != null) && (text.length() > 0)) {
				return text;
			}
		}
		return super.toString();
	}

}

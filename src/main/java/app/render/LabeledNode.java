package app.render;

import app.graph.Graph;
import app.graph.Node;

class LabeledNode extends Node {

	Realizer realizer;


	protected LabeledNode(Event graph, Realizer realizer) {
		super(graph);
		// With a null realizer the field stays unset and no back-link is made.
		if (realizer != null) {
			this.realizer = realizer;
			realizer.setNode(this);
		}
	}

	public Event getOwnerGraph() {
		return (Event) getGraph();
	}

	public Node copyTo(Graph target) {
		if (target instanceof Event) {
			Event targetGraph = (Event) target;
			// The target receives a copy of the realizer, not a shared one, or none if there is none.
			return targetGraph.createNode(realizer != null ? realizer.createCopy() : null);
		} else {
			return super.copyTo(target);
		}
	}

	public String toString() {
		// Falls back to the default text when there is no realizer, no label, or the label text is
		// empty.
		if (realizer != null
				&& realizer.labelCount() > 0) {
			String text = realizer.getLabelText();
			if ((text != null) && (text.length() > 0)) {
				return text;
			}
		}
		return super.toString();
	}

}

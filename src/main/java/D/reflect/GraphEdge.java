package D.reflect;

/**
 * An edge of a view graph. Its source is the graph that owns it, not a node; the edge's ports are
 * kept by that graph.
 */
public class GraphEdge {

	private final Object source;
	private final boolean routed;

	public GraphEdge(Object source, boolean routed) {
		this.source = source;
		this.routed = routed;
	}

	public Object getSource() {
		return source;
	}

	public boolean isRouted() {
		return routed;
	}

}

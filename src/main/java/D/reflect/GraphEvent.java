package D.reflect;

/**
 * A change of a graph. Types 0, 1, 3, 5, 6, 7, 10 and 11 are changes, 12 begins a batch of changes
 * and 13 ends it.
 */
public class GraphEvent {

	private final Object graph;
	private final int type;

	public GraphEvent(Object graph, int type) {
		this.graph = graph;
		this.type = type;
	}

	public int getType() {
		return type;
	}

	/**
	 * The graph that fired this event.
	 */
	public Object getEvent() {
		return graph;
	}

}

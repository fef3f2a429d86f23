package app.render;

/**
 * A change of the selection in a graph.
 */
public class SelectionEvent {

	private final Event graph;

	public SelectionEvent(Event graph) {
		this.graph = graph;
	}

	/**
	 * The graph whose selection changed.
	 */
	public Event getEvent() {
		return graph;
	}

}

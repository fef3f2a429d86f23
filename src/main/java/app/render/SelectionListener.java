package app.render;

/**
 * Receives the selection changes of a graph.
 */
public interface SelectionListener {

	void onGraph2DSelectionEvent(SelectionEvent e);

}

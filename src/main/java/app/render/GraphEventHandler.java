package app.render;

import D.reflect.GraphEvent;
import D.reflect.GraphListener;

/**
 * Adapter base class that filters graph and selection events
 * and delivers them only when not inside a nested batch (depth == 0).
 * Events received during an active batch are deferred until the batch ends.
 */
public class GraphEventHandler implements SelectionListener, GraphListener {
	int depth = 0;
	/**
	 * Set when an event arrives. It is cleared only after handleEvent has delivered it.
	 */
	boolean pending = false;

	public void onGraph2DSelectionEvent(SelectionEvent selectionEvent) {
		pending = true;
		if (depth == 0) {
			handleEvent(selectionEvent.getEvent());
			pending = false;
		}
	}

	public void onGraphEvent(GraphEvent graphEvent) {
		boolean enabled = Node.enabled;
		switch (graphEvent.getType()) {
		case 0:
		case 1:
		case 3:
		case 5:
		case 6:
		case 7:
		case 10:
		case 11:
			// These types are delivered like selection events. Unlisted types are dropped by the
			// default branch.
			break;
		case 12:
			// batch begins
			depth++;
			if (!enabled)
				return;
			// fall through
		case 13:
			// batch ends
			depth--;
			if (!pending)
				return;
			// Only the end of the outermost batch delivers, and only if an event arrived during
			// the batch.
			if (depth != 0)
				return;
			handleEvent((Event) graphEvent.getEvent());
			pending = false;

			if (!enabled)
				return;
			break;
		default:
			return;
		}
		pending = true;
		if (depth == 0) {
			handleEvent((Event) graphEvent.getEvent());
			pending = false;
		}
	}

	protected void handleEvent(Event event) {

	}

}

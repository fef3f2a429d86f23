package app.render;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Displays a graph. Work posted to the view runs before a node batch goes on.
 */
public class GraphView {

	final LinkedList pending = new LinkedList();

	/**
	 * The work done for each node of a batch; none by default.
	 */
	protected void process(app.graph.Node node) {
	}

	/**
	 * Redisplays the graph. This library has no display, so it does nothing by default.
	 */
	protected void refresh(Event graph) {
	}

	/**
	 * Processes the nodes in order, running the pending work first whenever some is posted.
	 */
	public void processNodes(List nodes) {
		IncrementalTask task = new BatchProcessor(this, new ArrayList(nodes));
		while (!task.advance()) {
			((Runnable) pending.removeFirst()).run();
		}
	}

	public void post(Runnable r) {
		pending.add(r);
	}

}

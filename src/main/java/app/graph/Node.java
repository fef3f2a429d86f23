package app.graph;

/**
 * A node of a graph.
 */
public class Node {

	private final Graph graph;

	protected Node(Graph graph) {
		this.graph = graph;
	}

	public Graph getGraph() {
		return graph;
	}

	/**
	 * Returns an equivalent node in the given graph.
	 */
	public Node copyTo(Graph g) {
		return new Node(g);
	}

}

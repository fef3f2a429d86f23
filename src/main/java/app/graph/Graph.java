package app.graph;

/**
 * A graph that holds nodes.
 */
public class Graph {

	public Graph() {
	}

}

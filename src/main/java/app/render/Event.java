package app.render;

import D.reflect.GraphEdge;
import app.graph.Graph;
import java.util.HashMap;
import java.util.Map;

/**
 * A view graph: it creates labeled nodes, keeps the source port of each edge and is displayed by a
 * view. Graph and selection events carry the graph they came from.
 */
public class Event extends Graph {

	private final Map ports = new HashMap();
	private GraphView manager;

	public Event() {
	}

	public app.graph.Node createNode(Realizer r) {
		return new LabeledNode(this, r);
	}

	/**
	 * The source port of the edge, or null if none was set.
	 */
	public Port getPort(GraphEdge e) {
		return (Port) ports.get(e);
	}

	public void setPort(GraphEdge e, Port p) {
		ports.put(e, p);
	}

	/**
	 * The view that displays this graph, created on first use.
	 */
	public GraphView getManager() {
		if (manager == null) {
			manager = new GraphView();
		}
		return manager;
	}

}

package app.reflect;

import java.util.ArrayList;

/**
 * A directed edge of a Graph, created by Graph.createEdge.
 */
public class Edge {
  private final Graph graph;
  private final Node source;
  private final Node target;
  int index;

  Edge(Graph graph, Node source, Node target) {
    this.graph = graph;
    this.source = source;
    this.target = target;
  }

  public int getIndex() {
    return index;
  }

  /**
   * Returns the next edge leaving the same source node, or null.
   */
  public Edge getNextSource() {
    return after(source.out);
  }

  /**
   * Returns the next edge entering the same target node, or null.
   */
  public Edge getNextTarget() {
    return after(target.in);
  }

  public Graph getGraph() {
    return graph;
  }

  public Node getSource() {
    return source;
  }

  public Node getTarget() {
    return target;
  }

  private Edge after(ArrayList edges) {
    int i = edges.indexOf(this) + 1;
    return i < edges.size() ? (Edge) edges.get(i) : null;
  }
}

package app.reflect;

import java.util.ArrayList;

/**
 * A node of a Graph, created by Graph.createNode.
 */
public class Node {
  private final Graph graph;
  int index;
  final ArrayList out = new ArrayList();
  final ArrayList in = new ArrayList();

  Node(Graph graph) {
    this.graph = graph;
  }

  /**
   * Returns the index of this node in its graph, 0..n-1.
   */
  public int getLayer() {
    return index;
  }

  /**
   * Returns the first edge leaving this node, or null; Edge.getNextSource walks on.
   */
  public Edge getSourceEdge() {
    return out.isEmpty() ? null : (Edge) out.get(0);
  }

  /**
   * Returns the first edge entering this node, or null; Edge.getNextTarget walks on.
   */
  public Edge getTargetEdge() {
    return in.isEmpty() ? null : (Edge) in.get(0);
  }

  public Graph getGraph() {
    return graph;
  }
}

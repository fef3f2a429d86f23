package app.reflect;

import java.util.ArrayList;

/**
 * A directed graph. Node and edge indices stay dense (0..count-1) and follow insertion order.
 */
public class Graph {
  private final ArrayList nodes = new ArrayList();
  private final ArrayList edges = new ArrayList();

  public Node createNode() {
    Node node = new Node(this);
    reinsertNode(node);
    return node;
  }

  public Edge createEdge(Node source, Node target) {
    Edge edge = new Edge(this, source, target);
    reinsertEdge(edge);
    return edge;
  }

  public int getNodeCount() {
    return nodes.size();
  }

  public int getEdgeCount() {
    return edges.size();
  }

  /**
   * Iterates over the nodes present now; removing nodes meanwhile does not disturb it.
   */
  public NodeIterator getNodeIterator() {
    return new NodeIterator((Node[]) nodes.toArray(new Node[nodes.size()]));
  }

  public NodeIterator nodes() {
    return getNodeIterator();
  }

  public EdgeIterator getEdgeIterator() {
    return new EdgeIterator((Edge[]) edges.toArray(new Edge[edges.size()]));
  }

  /**
   * Unlinks every edge at node, then node. Both keep their data and can be reinserted.
   */
  public void removeNode(Node node) {
    while (!node.out.isEmpty()) {
      removeEdge((Edge) node.out.get(0));
    }
    while (!node.in.isEmpty()) {
      removeEdge((Edge) node.in.get(0));
    }
    nodes.remove(node);
    for (int i = 0; i < nodes.size(); i++) {
      ((Node) nodes.get(i)).index = i;
    }
  }

  /**
   * Appends a removed node, without its edges.
   */
  public void reinsertNode(Node node) {
    node.index = nodes.size();
    nodes.add(node);
  }

  /**
   * Appends a removed edge; its end nodes must be present.
   */
  public void reinsertEdge(Edge edge) {
    edge.index = edges.size();
    edges.add(edge);
    edge.getSource().out.add(edge);
    edge.getTarget().in.add(edge);
  }

  void removeEdge(Edge edge) {
    edge.getSource().out.remove(edge);
    edge.getTarget().in.remove(edge);
    edges.remove(edge);
    for (int i = 0; i < edges.size(); i++) {
      ((Edge) edges.get(i)).index = i;
    }
  }
}

package graph.reflect;

import app.reflect.Node;
import app.reflect.NodeIterator;
import java.util.ArrayList;

/**
 * Collects nodes and iterates over them in add order.
 */
public class NodeBuffer {
  private final ArrayList nodes = new ArrayList();

  public void add(Node node) {
    nodes.add(node);
  }

  public NodeIterator nodes() {
    return new NodeIterator((Node[]) nodes.toArray(new Node[nodes.size()]));
  }
}

package app.reflect;

/**
 * A cursor over a fixed array of nodes that visits each node in one step. next returns the node
 * under the cursor and moves on; advance completes the step, moving on only if next has not moved
 * since the last advance. So both "next(); advance();" and "next()" alone move once.
 */
public class NodeIterator {
  private final Node[] nodes;
  private int pos;
  private boolean stepped;

  public NodeIterator(Node[] nodes) {
    this.nodes = nodes;
  }

  public boolean ok() {
    return pos < nodes.length;
  }

  public boolean hasNext() {
    return ok();
  }

  public Node next() {
    stepped = true;
    return nodes[pos++];
  }

  public Node node() {
    return nodes[pos];
  }

  public void advance() {
    if (stepped) {
      stepped = false;
    } else {
      pos++;
    }
  }
}

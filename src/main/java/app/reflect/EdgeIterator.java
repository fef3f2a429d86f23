package app.reflect;

/**
 * A cursor over a fixed array of edges, with the same steps as NodeIterator.
 */
public class EdgeIterator {
  private final Edge[] edges;
  private int pos;
  private boolean stepped;

  public EdgeIterator(Edge[] edges) {
    this.edges = edges;
  }

  public boolean ok() {
    return pos < edges.length;
  }

  public boolean hasNext() {
    return ok();
  }

  public Edge next() {
    stepped = true;
    return edges[pos++];
  }

  public Edge edge() {
    return edges[pos];
  }

  public void advance() {
    if (stepped) {
      stepped = false;
    } else {
      pos++;
    }
  }
}

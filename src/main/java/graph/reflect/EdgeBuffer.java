package graph.reflect;

import app.reflect.Edge;
import app.reflect.EdgeIterator;
import java.util.ArrayList;

/**
 * Collects edges and iterates over them in add order.
 */
public class EdgeBuffer {
  private final ArrayList edges = new ArrayList();

  public void add(Edge edge) {
    edges.add(edge);
  }

  public EdgeIterator edges() {
    return new EdgeIterator((Edge[]) edges.toArray(new Edge[edges.size()]));
  }
}

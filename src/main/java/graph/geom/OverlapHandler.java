package graph.geom;

/**
 * Receives each pair of items whose bounds overlap.
 */
public interface OverlapHandler {
  void handle(Object first, Object second);
}

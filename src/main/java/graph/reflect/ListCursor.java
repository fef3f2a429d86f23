package graph.reflect;

/**
 * A forward cursor over the values of a list: next moves on.
 */
public interface ListCursor {
  boolean ok();

  void next();

  Object current();
}

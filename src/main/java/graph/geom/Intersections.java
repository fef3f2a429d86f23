package graph.geom;

/**
 * Overlap tests that shrink the first box by eps on every side and then test closed bounds, so
 * boxes that only touch do not intersect while a segment of width 0 through a box does.
 */
public final class Intersections {
  private Intersections() {
  }

  public static boolean intersects(OrientedBox a, OrientedBox b, double eps) {
    return overlaps(a, eps, b.getX(), b.getY(), b.getWidth(), b.getHeight());
  }

  public static boolean intersectsRect(OrientedBox a, Rect r, double eps) {
    return overlaps(a, eps, r.getX(), r.getY(), r.getWidth(), r.getHeight());
  }

  private static boolean overlaps(OrientedBox a, double eps, double x, double y, double width, double height) {
    return a.getX() + eps <= x + width && x <= a.getX() + a.getWidth() - eps && a.getY() + eps <= y + height && y <= a.getY() + a.getHeight() - eps;
  }
}

package app.geom;

import java.awt.geom.Rectangle2D;

/**
 * Rectangle operations in which a rectangle with a negative width or height is empty.
 */
public final class Rectangles {
  private Rectangles() {
  }

  /**
   * Sets dest to the union of a and b. An empty operand is left out, so the union of (0, 0, -1, -1)
   * and (5, 5, 2, 2) is (5, 5, 2, 2); if both are empty, dest becomes a. dest may be a or b.
   */
  public static void union(Rectangle2D a, Rectangle2D b, Rectangle2D dest) {
    if (b.getWidth() < 0 || b.getHeight() < 0) {
      dest.setRect(a);
    } else if (a.getWidth() < 0 || a.getHeight() < 0) {
      dest.setRect(b);
    } else {
      Rectangle2D.union(a, b, dest);
    }
  }
}

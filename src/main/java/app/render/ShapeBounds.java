/*
 * Presents a Node's position and size as a Rectangle2D whose four getters read the node on every
 * call, so the rectangle follows the node.
 */
package app.render;

import java.awt.geom.Rectangle2D;

/**
 * Lightweight adapter that provides a Rectangle2D view
 * on the bounds of a {@link Node}.
 */
final class ShapeBounds extends Rectangle2D {
  private final Node source;

  protected ShapeBounds(final Node source) {
    this.source = source;
  }

  /**
   * Intersection and union return null, outcode returns 0 for any point, and setRect does nothing,
   * so the bounds change only through the node.
   */
  public Rectangle2D createIntersection(final Rectangle2D r) {
    return null;
  }

  public Rectangle2D createUnion(final Rectangle2D r) {
    return null;
  }

  public int outcode(final double x, final double y) {
    return 0;
  }

  public void setRect(final double x, final double y, final double w, final double h)
  {
  }

  public double getHeight() {
    return source.getHeight();
  }

  public double getWidth() {
    return source.getWidth();
  }

  public double getX() {
    return source.getX();
  }

  public double getY() {
    return source.getY();
  }

  /**
   * False whatever the node's width and height, including zero.
   */
  public boolean isEmpty() {
    return false;
  }
}

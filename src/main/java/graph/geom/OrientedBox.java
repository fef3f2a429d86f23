/*
 * An immutable axis-parallel box that the label models, the overlap tests and the label placement
 * read.
 */
package graph.geom;

/**
 * An axis-parallel box given by its upper-left corner and its size.
 */
public final class OrientedBox {
  private final double x;
  private final double y;
  private final double width;
  private final double height;

  public OrientedBox(double x, double y, double width, double height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public double getX() {
    return this.x;
  }

  public double getY() {
    return this.y;
  }

  public double getWidth() {
    return this.width;
  }

  public double getHeight() {
    return this.height;
  }

  /**
   * Builds a new Size on each call; label candidates pass it to getPlacement.
   */
  public Size getSize() {
    return new Size(this.width, this.height);
  }
}

/*
 * An immutable width and height pair, taken from a box to place a label of that size.
 */
package graph.geom;

/**
 * Width and height of a box.
 */
public class Size {
  private final double width;
  private final double height;

  public Size(double width, double height) {
    this.width = width;
    this.height = height;
  }

  public double getWidth() {
    return this.width;
  }

  public double getHeight() {
    return this.height;
  }
}

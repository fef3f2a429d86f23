/*
 * An immutable point whose public final coordinates print as "(x, y)".
 */
package app.geom;

/**
 * An immutable point.
 */
public class Point2 {
  public final double x;
  public final double y;

  public Point2(double x, double y) {
    this.x = x;
    this.y = y;
  }

  public String toString() {
    return "(" + x + ", " + y + ")";
  }
}

package graph.geom;

/**
 * An axis-parallel rectangle; its width or height may be 0, as for the bounds of a segment.
 */
public final class Rect {
  private final double x;
  private final double y;
  private final double width;
  private final double height;

  public Rect(double x, double y, double width, double height) {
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
   * The common part of both rectangles, or null when their interiors do not overlap.
   */
  public static Rect intersection(Rect a, Rect b) {
    double minX = Math.max(a.x, b.x);
    double minY = Math.max(a.y, b.y);
    double maxX = Math.min(a.x + a.width, b.x + b.width);
    double maxY = Math.min(a.y + a.height, b.y + b.height);
    if (minX >= maxX || minY >= maxY) {
      return null;
    }

    return new Rect(minX, minY, maxX - minX, maxY - minY);
  }

  // the interiors overlap
  public boolean intersects(OrientedBox b) {
    return this.x < b.getX() + b.getWidth() && b.getX() < this.x + this.width && this.y < b.getY() + b.getHeight() && b.getY() < this.y + this.height;
  }
}

/*
 * Holds a box as minimum and maximum x and y values.
 */
package graph.propagation;

final class Box {
  double minX;
  double minY;
  double maxX;
  double maxY;

  public Box(double minx, double miny, double maxx, double maxy) {
    this.minX = minx;
    this.minY = miny;
    this.maxX = maxx;
    this.maxY = maxy;
  }
}

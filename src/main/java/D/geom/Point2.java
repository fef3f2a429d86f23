package D.geom;

/**
 * An immutable point.
 */
public final class Point2 {

	private final double x;
	private final double y;

	public Point2(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	/**
	 * The Euclidean distance between two points.
	 */
	public static double distance(Point2 p1, Point2 p2) {
		return Math.hypot(p1.x - p2.x, p1.y - p2.y);
	}

}

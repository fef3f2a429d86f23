package D.geom;

/**
 * An immutable pair of a width and a height.
 */
public final class Vector2 {

	private final double x;
	private final double y;

	public Vector2(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

}

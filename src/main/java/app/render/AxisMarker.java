package app.render;

import app.geom.Point2;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

/**
 * A mark along an axis: it spans from start to end and has an anchor point. Orientation 1 is
 * vertical.
 */
public abstract class AxisMarker {

	private final byte orientation;
	private final Point2 anchor;
	private final double start;
	private final double end;

	/**
	 * No marker reads the type, data or weight.
	 */
	AxisMarker(byte orientation, byte type, Point2 anchor, double start, double end, Object data,
			double weight) {
		this.orientation = orientation;
		this.anchor = anchor;
		this.start = start;
		this.end = end;
	}

	/**
	 * A marker that draws a line along the axis from start to end, and its anchor.
	 */
	public static AxisMarker createSegmentMarker(byte orientation, Point2 anchor, double start,
			double end) {
		return new LineSegmentRenderer(orientation, anchor, start, end);
	}

	public Point2 getAnchor() {
		return anchor;
	}

	public double getStart() {
		return start;
	}

	public double getEnd() {
		return end;
	}

	public byte getOrientation() {
		return orientation;
	}

	/**
	 * Draws a small dot at the given point.
	 */
	protected void paintAnchor(Graphics2D g, double x, double y) {
		g.fill(new Ellipse2D.Double(x - 2, y - 2, 4, 4));
	}

	public abstract void paint(Graphics2D g);

}

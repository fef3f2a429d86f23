package app.render;

import java.awt.geom.Rectangle2D;

/**
 * A node of a view graph, with its bounds and a state flag.
 */
public class Node {

	static boolean enabled;

	private final Event graph;
	private double x;
	private double y;
	private double width;
	private double height;
	private boolean flag;

	public Node(Event graph) {
		this.graph = graph;
	}

	public void setFrame(double x, double y, double width, double height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getWidth() {
		return width;
	}

	public double getHeight() {
		return height;
	}

	public boolean getFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public Event getGraph() {
		return graph;
	}

	/**
	 * A view of this node's bounds that follows the node as it changes.
	 */
	public Rectangle2D getBoundingBox() {
		return new ShapeBounds(this);
	}

	/**
	 * Clears the flag between begin and end, and restores it at end.
	 */
	public Stateful createStateGuard() {
		return new StateGuard(this);
	}

}

package app.render;

import D.geom.Point2;

/**
 * An end of an edge at a node: its point, its index and the number of edges there.
 */
public class Port {

	private final Node node;
	private final Node owner;
	private final Point2 point;
	private final int index;
	private final int degree;
	private Port peer;

	public Port(Node node, Node owner, Point2 point, int index, int degree) {
		this.node = node;
		this.owner = owner;
		this.point = point;
		this.index = index;
		this.degree = degree;
	}

	public Node getNode() {
		return node;
	}

	public Node getOwner() {
		return owner;
	}

	/**
	 * The port at the other end of the edge.
	 */
	public Port getPeer() {
		return peer;
	}

	public void setPeer(Port peer) {
		this.peer = peer;
	}

	public Point2 getPoint() {
		return point;
	}

	public int getIndex() {
		return index;
	}

	public int getDegree() {
		return degree;
	}

}

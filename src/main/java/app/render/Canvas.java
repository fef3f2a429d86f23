package app.render;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * Paints nodes as their boxes and ports as small marks.
 */
public class Canvas {

	private final Shape view = new Shape();

	public Shape getView() {
		return view;
	}

	/**
	 * Fills a square of side 4 centred on the port's point.
	 */
	public void paintPort(Graphics2D g, Port port) {
		g.fill(new Rectangle2D.Double(port.getPoint().getX() - 2, port.getPoint().getY() - 2, 4, 4));
	}

	/**
	 * Draws the outline of the node's box.
	 */
	public void paintNode(Graphics2D g, Node node) {
		g.draw(node.getBoundingBox());
	}

	public Painter createPainter() {
		return new PainterAdapter(this, null);
	}

}

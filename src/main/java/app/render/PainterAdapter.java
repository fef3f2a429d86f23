/*
 * Implements Painter by forwarding each of its three calls unchanged to the wrapped canvas.
 */
package app.render;

import java.awt.Graphics2D;

/**
 * Forwards painting to a canvas.
 */
final class PainterAdapter
implements Painter
{
	private final Canvas canvas;
	
	private PainterAdapter( Canvas canvas )
	{
		this.canvas = canvas;
	}
	public Shape getView()
	{
		return canvas.getView();
	}
	public void paintPort( Graphics2D g, Port port )
	{
		canvas.paintPort( g, port );
	}
	public void paintNode( Graphics2D g, Node node )
	{
		canvas.paintNode( g, node );
	}
	/**
	 * The tag is ignored; it only makes this package-visible overload distinct from the private
	 * constructor.
	 */
	PainterAdapter( Canvas canvas, PainterAdapterTag tag )
	{
		this( canvas );
	}
}

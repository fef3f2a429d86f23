package app.render;

import D.geom.Span;

/**
 * A cell of a {@link Network}, with its bounds, its index and its layer.
 */
public class Point
{
	private final int layer;
	private final int index;
	private final Span bounds;
	
	public Point( int layer, int index, Span bounds )
	{
		this.layer = layer;
		this.index = index;
		this.bounds = bounds;
	}
	
	Span getBounds()
	{
		return bounds;
	}
	
	int getIndex()
	{
		return index;
	}
	
	int getLayer()
	{
		return layer;
	}
}

/*
 * Holds a minimum and maximum size as two vectors, stored as given. The no-argument constructor
 * uses zero for both minimums and Double.MAX_VALUE for both maximums.
 */
package app.render;

import D.geom.Vector2;

/**
 * Minimum and maximum extent; by default there is no upper bound.
 */
public class Extent
	implements Bounded
{
	private Vector2 min;
	private Vector2 max;
	
	public Extent()
	{
		this( 0d, 0d, Double.MAX_VALUE, Double.MAX_VALUE );
	}
	
	public Extent( double minWidth, double minHeight, double maxWidth, double maxHeight )
	{
		this( new Vector2( minWidth, minHeight ), new Vector2( maxWidth, maxHeight ) );
	}
	
	public Extent( Vector2 min, Vector2 max )
	{
		this.min = min;
		this.max = max;
	}
	
	/**
	 * Neither setter checks the new vector against the other bound, so min may exceed max.
	 */
	public void setMin( Vector2 min )
	{
		this.min = min;
	}
	public Vector2 getMin()
	{
		return min;
	}
	
	public void setMax( Vector2 max )
	{
		this.max = max;
	}
	public Vector2 getMax()
	{
		return max;
	}
}

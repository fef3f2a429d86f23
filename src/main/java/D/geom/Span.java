package D.geom;

/**
 * A box between a minimum and a maximum corner.
 */
public class Span
{
	private final Point2 from;
	private final Point2 to;
	
	public Span( Point2 from, Point2 to )
	{
		this.from = from;
		this.to = to;
	}
	
	public Point2 getFrom()
	{
		return from;
	}
	
	public Point2 getTo()
	{
		return to;
	}
}

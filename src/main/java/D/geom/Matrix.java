package D.geom;

/**
 * A movable position.
 */
public class Matrix
{
	private Point2 point;
	
	public Matrix( double x, double y )
	{
		this.point = new Point2( x, y );
	}
	
	public Point2 getPoint()
	{
		return point;
	}
	
	// Moves to the given point, so that getPoint returns it.
	public void translate( Point2 to )
	{
		this.point = to;
	}
	
	public Matrix copy()
	{
		return new Matrix( point.getX(), point.getY() );
	}
}

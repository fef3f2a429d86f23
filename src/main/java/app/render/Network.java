package app.render;

import D.geom.Matrix;
import D.geom.Point2;
import D.geom.Span;
import D.layout.Candidate;
import D.layout.PathQuery;
import D.reflect.NodeList;
import java.util.ArrayList;

/**
 * The cells ({@link Point}s) an edge end can be placed on.
 */
public class Network
{
	private final Point defaultPoint;
	private final ArrayList points = new ArrayList();
	
	public Network( Point defaultPoint )
	{
		this.defaultPoint = defaultPoint;
	}
	
	public void addPoint( Point point )
	{
		points.add( point );
	}
	
	// A fresh router; after release or reset it can serve the next gesture.
	public RouteListener createRouteListener()
	{
		return new EdgeRouter( this );
	}
	
	Object getDefaultPoint()
	{
		return defaultPoint;
	}
	
	Point pointAt( Matrix matrix, Port port, Point start, byte mode )
	{
		Point point = find( matrix.getPoint() );
		return point != null ? point : start;
	}
	
	Object pointOn( Matrix matrix, Port port, Node node, Node owner )
	{
		Point point = find( matrix.getPoint() );
		return point != null ? point : getDefaultPoint();
	}
	
	// From the matrix position to where an end attaches in the point.
	Segment routeSegment( Matrix matrix, Port port, Node node, Node owner, Point point )
	{
		Segment segment = new Segment();
		segment.add( matrix.getPoint() );
		return attach( segment, point );
	}
	
	// One candidate per point, with a segment ending at its centre.
	NodeList findPath( PathQuery query, Port port, Node node, Node owner )
	{
		NodeList candidates = new NodeList();
		for( int i = 0; i < points.size(); i++ )
		{
			Point point = (Point)points.get( i );
			candidates.add( new Candidate( point, attach( new Segment(), point ) ) );
		}
		return candidates;
	}
	
	// An end attaches at the centre of the point's bounds.
	private static Segment attach( Segment segment, Point point )
	{
		Span bounds = point.getBounds();
		if( bounds != null )
			segment.add( new Point2( (bounds.getFrom().getX() + bounds.getTo().getX()) / 2,
				(bounds.getFrom().getY() + bounds.getTo().getY()) / 2 ) );
		return segment;
	}
	
	private Point find( Point2 at )
	{
		for( int i = 0; i < points.size(); i++ )
		{
			Point point = (Point)points.get( i );
			Span bounds = point.getBounds();
			if( bounds != null && at.getX() >= bounds.getFrom().getX() && at.getX() <= bounds.getTo().getX()
				&& at.getY() >= bounds.getFrom().getY() && at.getY() <= bounds.getTo().getY() )
				return point;
		}
		return null;
	}
}

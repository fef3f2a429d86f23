package app.render;

import D.geom.Matrix;
import D.geom.Point2;
import D.reflect.NodeList;

/**
 * The state of one route step of an {@link EdgeRouter}.
 */
final class RouteContext
{
	private final EdgeRouter router;
	Network network;
	Matrix matrix;
	Edge edge;
	Point from;
	double scale;
	Point point;
	
	RouteContext( EdgeRouter router, Update update )
	{
		this.router = router;
		this.network = EdgeRouter.getOwner( router );
		this.matrix = EdgeRouter.getMatrix( router );
		this.edge = (Edge)update.getEdge();
		this.from = EdgeRouter.getLastPoint( router );
		this.scale = EdgeRouter.getScale( router );
		this.point = from;
	}
	
	double getScale()
	{
		return scale;
	}
	
	// The snap radius in model units.
	double getLimit()
	{
		return EdgeRouter.getSnapRadius( router ) / scale;
	}
	
	Matrix getMatrix()
	{
		return matrix;
	}
	
	// The end goes back to where the gesture started.
	void discard()
	{
		point = EdgeRouter.getStartPoint( router );
	}
	
	// With no result, the position the matrix had at initialize, so the matrix goes back together
	// with the point.
	Point2 endPoint( NodeList results )
	{
		if( results.isEmpty() )
			return EdgeRouter.getAnchor( router );
		RouteResult result = (RouteResult)results.last();
		Segment path = EdgeRouter.getSegmentPath( router );
		if( path != null )
			path.add( result.getSteps() );
		return result.getEnd();
	}
}

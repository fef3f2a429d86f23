/*
 * Places the end of an edge while the edge is updated. initialize records the update's scale and
 * snap radius, the edge's matrix and anchor point, and a start point, and can add to a layout
 * segment. Each route call picks a point, either straight at the source port's peer or from a path
 * search over the network, then writes it to the edge and keeps it as lastPoint. release and reset
 * drop the per-update state, so initialize has to run again before the next route.
 */
package app.render;

import D.geom.Matrix;
import D.geom.Point2;
import D.geom.Span;
import D.layout.Candidate;
import D.layout.PathQuery;
import D.reflect.Cursor;
import D.reflect.GraphEdge;
import D.reflect.NodeList;

/**
 * Route listener that places an edge end on a point of the network
 * while the edge is being updated.
 */
class EdgeRouter
	implements RouteListener
{
	private Network owner;
	private Segment segmentPath;
	private Matrix matrix;
	/**
	 * The edge's anchor when it is a Point, otherwise the owner's default point;
	 * computeDirectRoute starts its port lookup from here.
	 */
	private Point startPoint;
	/**
	 * Point most recently written to the edge by route; it equals startPoint right after
	 * initialize.
	 */
	private Point lastPoint;
	private Point2 anchor;
	private double scale;
	private double snapRadius;
	
	EdgeRouter( Network owner )
	{
		this.owner = owner;
	}
	
	public void initialize( Update update )
	{
		this.scale = update.getScale();
		this.snapRadius = update.getSnapRadius();
		
		Edge edge = (Edge)update.getEdge();
		this.matrix = edge.getMatrix();
		// Read once per initialize from the edge's matrix.
		this.anchor = matrix.getPoint();
		
		Point start;
		Object edgeAnchor = edge.getAnchor();
		
		if( edgeAnchor instanceof Point )
			start = (Point)edgeAnchor;
		else
			start = (Point)owner.getDefaultPoint();
		this.lastPoint = this.startPoint = start;

		final LayoutData layout = update.getLayoutData();
		// Segment tracking is optional: without a layout segment, segmentPath stays null and route
		// skips clearing it.
		if( layout.hasSegment() )
		{
			this.segmentPath = layout.getSegment();
			this.segmentPath.add( layout.node );
			// Scale and snap radius are added together as the x and y of one Point2, paired with
			// the edge.
			this.segmentPath.add( new Point2( scale, snapRadius ), edge );
		}
	}
	
	public void route( Update update )
	{
		boolean enabled = Node.enabled;
		
		RouteContext context = new RouteContext( this, update );
		
		if( update.needsRoute() )
		{
			RouteResult route;
			
			GraphEdge modelEdge = ((Edge)update.getEdge()).getRouteEdge();
			
			// A routed edge whose source port has degree 1 tries the direct route to the port's
			// peer, and any other edge uses the network search. Either returns null when the
			// matrix point is not within the context's limit of the target.
			if( isUsableRoute( modelEdge ) )
				route = computeDirectRoute( context );
			else
				route = computeRoute( context );
				
			NodeList results = new NodeList();
				
			if( route == null )
			{
				context.discard();

				if( enabled && route != null )
				{
					results.add( route );
					context.point = route.getPoint();
				}
			}
			else
			{
				results.add( route );
				context.point = route.getPoint();
			}
			Point2 end = context.endPoint( results );
			
			Matrix matrix = context.getMatrix();
			double contextScale = context.getScale();
			// The tolerance is never above 0.1 and shrinks as the scale grows: scale 0.5 gives
			// 0.1, scale 2 gives 0.05.
			double tolerance = contextScale < 1.0 ? 0.1 : 0.1 / contextScale;
			
			// If the end point lies farther than the tolerance from the matrix point, the matrix
			// is translated by it and the point is recomputed on the source port, so the edge
			// point follows the moved matrix.
			if( Point2.distance( matrix.getPoint(), end ) > tolerance )
			{
				Port port = context.edge.getSourcePort();
				context.matrix.translate( end );
				context.point = (Point)context.network.pointOn( context.matrix, port, port.getNode(), port.getOwner() );

				if( enabled )
				{
					if( this.segmentPath != null )
						this.segmentPath.clear();
					context.discard();
				}
			}				
		}
		else
		{
			// When no route is needed, any segment path is cleared and the context discarded, but
			// the edge still receives context.point below.
			if( this.segmentPath != null )
				this.segmentPath.clear();
			context.discard();
		}
		// Runs after either branch, so lastPoint and the edge point change on every call.
		this.lastPoint = context.point;
		context.edge.setPoint( context.point );
	}
	
	private boolean isUsableRoute( GraphEdge edge )
	{
		Port port = ((Event)edge.getSource()).getPort( edge );
		return edge.isRouted() && port.getDegree() == 1;
	}

	public void release( Update update )
	{
		clearState();
	}

	public void reset()
	{
		clearState();
	}
	
	private void clearState()
	{
		// The owner stays for the next initialize, and scale, snapRadius and anchor keep their last
		// values.
		this.segmentPath = null;
		this.matrix = null;
		this.startPoint = null;
		this.lastPoint = null;
	}
	
	private RouteResult computeDirectRoute( RouteContext context )
	{
		final double limit = context.getLimit();
		
		Network network = context.network;
		Matrix matrix = context.matrix;
		
		Port modelPort = context.edge.getSourcePort();
		// Starts from the point saved at initialize, whereas computeRoute starts from
		// context.from.
		Point currPoint = network.pointAt( matrix, modelPort, startPoint, (byte)0 );
		Point2 peerPoint = modelPort.getPeer().getPoint();
		
		// close enough to the peer: end the route there
		if( Point2.distance( matrix.getPoint(), peerPoint ) < limit ) 
		{
			RouteSteps steps = new RouteSteps();
			steps.add( peerPoint );
			steps.setScale( context.scale );
			
			// The result ends exactly at the peer, with that peer as its only step.
			return new RouteResult( currPoint, peerPoint, steps );
		}
		else
			return null;
	}
	
	private RouteResult computeRoute( RouteContext context )
	{
		boolean enabled = Node.enabled;
		
		final double limit = context.getLimit();
		
		Network network = context.network;
		Point from = context.from;
		Matrix matrix = context.matrix;
		
		Edge edge = context.edge;
		Port modelPort = edge.getSourcePort();
		Node modelNode = modelPort.getNode();
		Node viewNode = modelPort.getOwner();
		
		Point currPoint = network.pointAt( matrix, modelPort, from, (byte)0 );
		Point2 peerPoint = network.routeSegment( matrix.copy(), modelPort, modelNode, viewNode, currPoint ).getPoint();
		
		Span span = currPoint.getBounds();
		RouteSteps steps = null;

		// With no bounds, steps stays null, candidates are skipped, and the result carries
		// no steps.
		if( span != null )
		{
			Point2 min = span.getFrom();
			Point2 max = span.getTo();
			// Steps are bounded by the current point's span, from its min corner to its max
			// corner.
			steps = new RouteSteps( min.getX(), min.getY(), max.getX(), max.getY() );
			steps.setScale( context.scale );
		}
		
		if( Point2.distance( matrix.getPoint(), peerPoint ) < limit ) 
		{
			PathQuery query = new PathQuery();

			query.add( currPoint );
			query.add( network );
			query.add( matrix );
			query.add( edge.getStyle() );
			
			NodeList path = network.findPath( query, modelPort, modelNode, viewNode );
			
			Candidate route = null;
			
			// A candidate only wins if it is closer to the peer than half the limit: with limit
			// 10, one at 4 replaces none, and one at 3 later replaces it.
			double bestDistance = limit * 0.5;
			double candidateDistance;
			
			// pick the candidate in the same cell that lies closest to the peer point
			if( path != null && !path.isEmpty() )
			{
				// The port index plus one is the length sameCell uses to wrap negative indices:
				// port index 2 gives 3.
				final int pointRange = modelPort.getIndex() + 1;
								
				for( Cursor cursor = path.cursor(); cursor.hasNext(); cursor.moveNext() )
				{
					Candidate candidate = (Candidate)cursor.next();
					Point2 point = candidate.getSegment().getPoint();
					
					if( enabled )
						break;

					if( steps != null && sameCell( currPoint, candidate.getPoint(), pointRange ) )
					{
						// Every candidate in the same cell adds its point to steps, not only the
						// one that is chosen.
						steps.add( point );
						
						candidateDistance = Point2.distance( point, peerPoint );

						if( candidateDistance < bestDistance )
						{
							route = candidate;
							bestDistance = candidateDistance;
						}
					}
				}
			}
			if( route != null )
				return new RouteResult( (Point)route.getPoint(), route.getSegment().getPoint(), steps );
			// Used when no candidate beat the half-limit threshold; the result then runs from the
			// current point to the peer point.
			return new RouteResult( currPoint, peerPoint, steps );
		}
		return null;
	}
	
	// Equal layer and equal index; negative indices count back from rangeLength.
	private static boolean sameCell( Object p1d, Object p2d, int rangeLength )
	{
		Point p1 = (Point)p1d;
		Point p2 = (Point)p2d;
		
		int i1 = p1.getIndex(); if( i1 < 0 ) i1 += rangeLength;
		int i2 = p2.getIndex(); if( i2 < 0 ) i2 += rangeLength;
		
		// With rangeLength 3, indices -1 and 2 both become 2 and match if the layers agree, while
		// -4 becomes -1 and matches only -1 or 2.
		return i1 == i2 && p1.getLayer() == p2.getLayer();
	}
	
	/**
	 * These static accessors expose the per-update state; after release or reset, segmentPath,
	 * matrix, startPoint and lastPoint read null.
	 */
	static double getScale( EdgeRouter self )
	{
		return self.scale;
	}
	
	static double getSnapRadius( EdgeRouter self )
	{
		return self.snapRadius;
	}

	static Point2 getAnchor( EdgeRouter self )
	{
		return self.anchor;
	}
	
	static Network getOwner( EdgeRouter self )
	{
		return self.owner;
	}
	
	static Point getLastPoint( EdgeRouter self )
	{
		return self.lastPoint;
	}
	
	static Point getStartPoint( EdgeRouter self )
	{
		return self.startPoint;
	}
	
	static Segment getSegmentPath( EdgeRouter self )
	{
		return self.segmentPath;
	}
	
	static Matrix getMatrix( EdgeRouter self )
	{
		return self.matrix;
	}
}

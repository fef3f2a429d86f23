/*
 * Drives a route listener through initialize, route and release while an edge end is dragged along
 * a row of three 10 x 10 cells, checking which cell the end lands on and where the shared matrix
 * point ends up. start builds the ports, matrix and edge and initializes the listener, and update
 * and drag read those fields, so start must run first in each test. drag only moves the matrix
 * along x and routes, so the scale, the needsRoute flag and the port degree decide the outcome.
 */
package app.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import D.geom.Matrix;
import D.geom.Point2;
import D.geom.Span;
import D.layout.Candidate;
import D.layout.PathQuery;
import D.reflect.GraphEdge;
import D.reflect.NodeList;
import org.junit.Test;

public class EdgeRouterTest
{
	private final Point c0 = cell( 0 ), c1 = cell( 1 ), c2 = cell( 2 );
	private Matrix matrix;
	private Edge edge;
	
	private static Point cell( int index )
	{
		// Cell i spans x from 10i to 10i + 10 and y from 0 to 10, so c0, c1 and c2 sit side by
		// side with centres at x 5, 15 and 25.
		return new Point( 0, index, new Span( new Point2( index * 10, 0 ), new Point2( index * 10 + 10, 10 ) ) );
	}
	
	private Network network( Network network )
	{
		network.addPoint( c0 );
		network.addPoint( c1 );
		network.addPoint( c2 );
		return network;
	}
	
	// The end starts on c0 at (5,5); the source port has index 2 and its peer lies at (15,5).
	private RouteListener start( Network network, int degree, double scale )
	{
		Event graph = new Event();
		GraphEdge modelEdge = new GraphEdge( graph, true );
		Port port = new Port( new Node( graph ), new Node( graph ), new Point2( 5, 5 ), 2, degree );
		port.setPeer( new Port( new Node( graph ), new Node( graph ), new Point2( 15, 5 ), 0, 1 ) );
		graph.setPort( modelEdge, port );
		// The matrix starts at (5, 5), the centre of c0, where the edge also begins.
		matrix = new Matrix( 5, 5 );
		edge = new Edge( matrix, c0, modelEdge, port, null );
		RouteListener router = network.createRouteListener();
		router.initialize( update( scale, true ) );
		return router;
	}
	
	private Update update( double scale, boolean needsRoute )
	{
		return new Update( edge, scale, 10, new LayoutData( new Segment(), null ), needsRoute );
	}
	
	private Point drag( RouteListener router, double x, double scale, boolean needsRoute )
	{
		matrix.translate( new Point2( x, 5 ) );
		router.route( update( scale, needsRoute ) );
		return edge.getPoint();
	}
	
	private void assertAt( double x )
	{
		assertEquals( x, matrix.getPoint().getX(), 1e-9 );
		assertEquals( 5, matrix.getPoint().getY(), 1e-9 );
	}
	
	@Test
	public void gestureSnapsToThePeersCell()
	{
		RouteListener router = start( network( new Network( c0 ) ), 1, 1 );
		// At scale 1, x = 9 is still inside c0, yet the end snaps to c1, the cell holding the peer
		// at (15, 5), and release puts the matrix on the peer.
		assertSame( c1, drag( router, 9, 1, true ) );
		router.release( update( 1, true ) );
		assertAt( 15 );
	}
	
	@Test
	public void tooFarLeavesTheEndAtItsStart()
	{
		RouteListener router = start( network( new Network( c0 ) ), 1, 2 );
		// At scale 2, x = 25 lies in c2, yet the end stays on c0 with the matrix unmoved.
		assertSame( c0, drag( router, 25, 2, true ) );
		assertAt( 5 );
	}
	
	@Test
	public void noRouteNeededPutsTheEndBack()
	{
		RouteListener router = start( network( new Network( c0 ) ), 1, 2 );
		assertSame( c1, drag( router, 13, 2, true ) );
		// The same drag with needsRoute false returns the end to c0.
		assertSame( c0, drag( router, 13, 2, false ) );
	}
	
	@Test
	public void withoutASegmentNoRouteNeededPutsTheEndBack()
	{
		Network network = network( new Network( c0 ) );
		start( network, 1, 2 );
		RouteListener router = network.createRouteListener();
		router.initialize( new Update( edge, 2, 10, new LayoutData( null, null ), true ) );
		assertSame( c0, drag( router, 13, 2, false ) );
	}
	
	@Test
	public void releasedRouterServesTheNextGestureFromTheDefaultPoint()
	{
		RouteListener router = start( network( new Network( c0 ) ), 1, 1 );
		router.release( update( 1, true ) );
		// A new edge with no current point starts the next gesture, reusing the route edge and
		// source port of the last one.
		edge = new Edge( matrix, null, edge.getRouteEdge(), edge.getSourcePort(), null );
		router.initialize( update( 1, true ) );
		assertSame( c1, drag( router, 9, 1, true ) );
	}
	
	@Test
	public void higherDegreePicksTheSameCellCandidateNearestThePeer()
	{
		// The pointer lies in c2 (index 2, so index -1 is the same cell); its peer is c2's centre.
		final Candidate[] candidates = {
			candidate( c1, 24.5 ), candidate( new Point( 0, -1, null ), 24 ), candidate( c2, 28 ) };
		Network network = network( new Network( c0 )
		{
			NodeList findPath( PathQuery query, Port port, Node node, Node owner )
			{
				NodeList list = new NodeList();
				for( int i = 0; i < candidates.length; i++ )
					list.add( candidates[i] );
				return list;
			}
		} );
		RouteListener router = start( network, 2, 1 );
		assertSame( c2, drag( router, 25, 1, true ) );
		assertAt( 24 );
	}
	
	private static Candidate candidate( Point point, double x )
	{
		Segment segment = new Segment();
		segment.add( new Point2( x, 5 ) );
		return new Candidate( point, segment );
	}
	
	@Test
	public void toleranceIsTenthBelowScaleOneAndShrinksAbove()
	{
		// Degree 2 snaps to the centre (5,5) of the cell under the pointer, unless the pointer is
		// within the tolerance of it.
		RouteListener router = start( network( new Network( c0 ) ), 2, 0.5 );
		drag( router, 5.05, 0.5, true );
		// At scale 0.5 an offset of 0.05 from the centre is kept but 0.15 snaps back, so the
		// tolerance there is 0.1.
		assertAt( 5.05 );
		drag( router, 5.15, 0.5, true );
		assertAt( 5 );
		router = start( network( new Network( c0 ) ), 2, 4 );
		drag( router, 5.02, 4, true );
		// At scale 4 an offset of 0.02 is kept but 0.05 snaps, so the tolerance has shrunk below
		// 0.05.
		assertAt( 5.02 );
		drag( router, 5.05, 4, true );
		assertAt( 5 );
	}
}

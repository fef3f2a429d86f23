package app.render;

/**
 * The layout state an update carries: the segment that records the route, and its node.
 */
public class LayoutData
{
	private final Segment segment;
	Object node;
	
	public LayoutData( Segment segment, Object node )
	{
		this.segment = segment;
		this.node = node;
	}
	
	boolean hasSegment()
	{
		return getSegment() != null;
	}
	
	Segment getSegment()
	{
		return segment;
	}
}

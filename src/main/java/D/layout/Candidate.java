package D.layout;

import app.render.Segment;

/**
 * A point a path may end at, with the segment that leads there.
 */
public class Candidate
{
	private final Object point;
	private final Segment segment;
	
	public Candidate( Object point, Segment segment )
	{
		this.point = point;
		this.segment = segment;
	}
	
	public Object getPoint()
	{
		return point;
	}
	
	public Segment getSegment()
	{
		return segment;
	}
}

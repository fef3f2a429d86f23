package app.render;

import D.geom.Point2;
import java.util.ArrayList;

/**
 * An ordered path of items; its point is the last {@link Point2} added.
 */
public class Segment
{
	private final ArrayList items = new ArrayList();
	private Point2 point;
	
	void add( Object item )
	{
		items.add( item );
		if( item instanceof Point2 )
			point = (Point2)item;
	}
	
	void add( Point2 point, Edge edge )
	{
		add( point );
		items.add( edge );
	}
	
	void clear()
	{
		items.clear();
		point = null;
	}
	
	public Point2 getPoint()
	{
		return point;
	}
}

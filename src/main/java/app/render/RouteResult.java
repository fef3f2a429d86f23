package app.render;

import D.geom.Point2;

/**
 * The Point a route ends on, the position of its end and its steps.
 */
final class RouteResult
{
	private final Point point;
	private final Point2 end;
	private final RouteSteps steps;
	
	RouteResult( Point point, Point2 end, RouteSteps steps )
	{
		this.point = point;
		this.end = end;
		this.steps = steps;
	}
	
	Point getPoint()
	{
		return point;
	}
	
	Point2 getEnd()
	{
		return end;
	}
	
	RouteSteps getSteps()
	{
		return steps;
	}
}

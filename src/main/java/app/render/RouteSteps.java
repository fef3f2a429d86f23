package app.render;

import D.geom.Point2;
import java.util.ArrayList;

/**
 * Display hint of a route: the bounds of its cell, the points it passed and the scale.
 */
class RouteSteps
{
	private final double[] bounds;
	private final ArrayList points = new ArrayList();
	private double scale;
	
	RouteSteps()
	{
		this.bounds = null;
	}
	
	RouteSteps( double minX, double minY, double maxX, double maxY )
	{
		this.bounds = new double[] { minX, minY, maxX, maxY };
	}
	
	void add( Point2 point )
	{
		points.add( point );
	}
	
	void setScale( double scale )
	{
		this.scale = scale;
	}
}

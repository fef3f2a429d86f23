package app.render;

/**
 * One step of the gesture that drags an edge end.
 */
public class Update
{
	private final Object edge;
	private final double scale;
	private final double snapRadius;
	private final LayoutData layoutData;
	private final boolean needsRoute;
	
	// scale is the view zoom, snapRadius the snap radius in view units.
	public Update( Object edge, double scale, double snapRadius, LayoutData layoutData, boolean needsRoute )
	{
		this.edge = edge;
		this.scale = scale;
		this.snapRadius = snapRadius;
		this.layoutData = layoutData;
		this.needsRoute = needsRoute;
	}
	
	Object getEdge()
	{
		return edge;
	}
	
	double getScale()
	{
		return scale;
	}
	
	double getSnapRadius()
	{
		return snapRadius;
	}
	
	LayoutData getLayoutData()
	{
		return layoutData;
	}
	
	boolean needsRoute()
	{
		return needsRoute;
	}
}

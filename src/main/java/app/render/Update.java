package app.render;

/**
 * One step of the gesture that drags an edge end.
 */
public class Update
{
	private final Object edge;
	private final double scale;
	private final double offset;
	private final LayoutData layoutData;
	private final boolean needsRoute;
	
	// scale is the view zoom, offset the snap radius in view units.
	public Update( Object edge, double scale, double offset, LayoutData layoutData, boolean needsRoute )
	{
		this.edge = edge;
		this.scale = scale;
		this.offset = offset;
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
	
	double getOffset()
	{
		return offset;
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

package app.render;

import D.geom.Matrix;
import D.reflect.GraphEdge;

/**
 * The dragged end of an edge: its live matrix, its anchor and the Point it is placed on.
 */
public class Edge
{
	private final Matrix matrix;
	private final Object anchor;
	private final GraphEdge routeEdge;
	private final Port sourcePort;
	private final Object style;
	private Point point;
	
	public Edge( Matrix matrix, Object anchor, GraphEdge routeEdge, Port sourcePort, Object style )
	{
		this.matrix = matrix;
		this.anchor = anchor;
		this.routeEdge = routeEdge;
		this.sourcePort = sourcePort;
		this.style = style;
	}
	
	Matrix getMatrix()
	{
		return matrix;
	}
	
	Object getAnchor()
	{
		return anchor;
	}
	
	GraphEdge getRouteEdge()
	{
		return routeEdge;
	}
	
	Port getSourcePort()
	{
		return sourcePort;
	}
	
	Object getStyle()
	{
		return style;
	}
	
	void setPoint( Point point )
	{
		this.point = point;
	}
	
	public Point getPoint()
	{
		return point;
	}
}

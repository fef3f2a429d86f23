package layout;

import app.geom.Point2;
import app.geom.Rectangles;
import app.reflect.Edge;
import app.reflect.EdgeIterator;
import app.reflect.Graph;
import app.reflect.ListNode;
import app.reflect.Node;
import app.reflect.NodeIterator;
import app.reflect.NodeList;
import graph.layout.LabelLayout;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;

/**
 * A graph with layout data: a box per node, bends (Point2, source to target) and port offsets per
 * edge, and labels per node. Port offsets are relative to the node centre and default to (0, 0).
 */
public class LayoutGraph extends Graph
{
    private static final Point2 CENTER = new Point2(0, 0);
    
    private final HashMap layouts = new HashMap();
    private final HashMap bends = new HashMap();
    private final HashMap sourceOffsets = new HashMap();
    private final HashMap targetOffsets = new HashMap();
    private final HashMap labels = new HashMap();
    private final HashMap owners = new HashMap();
    
    /**
     * Returns the live box of n, created on first use.
     */
    public NodeLayout getNodeLayout(Node n)
    {
        NodeLayout nl = (NodeLayout) layouts.get(n);
        if (nl == null)
        {
            nl = new NodeLayout();
            layouts.put(n, nl);
        }
        return nl;
    }
    
    public NodeLayout getLayout(Node n)
    {
        return getNodeLayout(n);
    }
    
    /**
     * Returns the node count, the size of an array indexed by Node.getLayer().
     */
    public int getLayerCount()
    {
        return getNodeCount();
    }
    
    /**
     * Returns a copy of the bends of e; changes go back through setBends.
     */
    public NodeList getBends(Edge e)
    {
        NodeList bl = (NodeList) bends.get(e);
        return bl == null ? new NodeList() : new NodeList(bl);
    }
    
    public NodeList getBendList(Edge e)
    {
        return getBends(e);
    }
    
    public void setBends(Edge e, NodeList points)
    {
        bends.put(e, new NodeList(points));
    }
    
    public Point2 getSourceOffset(Edge e)
    {
        Point2 pt = (Point2) sourceOffsets.get(e);
        return pt == null ? CENTER : pt;
    }
    
    public Point2 getTargetOffset(Edge e)
    {
        Point2 pt = (Point2) targetOffsets.get(e);
        return pt == null ? CENTER : pt;
    }
    
    public void setSourceOffset(Edge e, Point2 offset)
    {
        sourceOffsets.put(e, offset);
    }
    
    public void setTargetOffset(Edge e, Point2 offset)
    {
        targetOffsets.put(e, offset);
    }
    
    public Point2 getSourcePoint(Edge e)
    {
        return portPoint(e.getSource(), getSourceOffset(e));
    }
    
    public Point2 getTargetPoint(Edge e)
    {
        return portPoint(e.getTarget(), getTargetOffset(e));
    }
    
    /**
     * Returns a new list of the path of e: source point, bends, target point.
     */
    public NodeList getEdgePoints(Edge e)
    {
        NodeList points = getBends(e);
        points.add(0, getSourcePoint(e));
        points.add(getTargetPoint(e));
        return points;
    }
    
    /**
     * Returns the smallest int rectangle that holds every node box and every bend, or (0, 0, -1,
     * -1) when there is nothing.
     */
    public Rectangle getBounds()
    {
        Rectangle2D.Double r = new Rectangle2D.Double(0, 0, -1, -1);
        NodeIterator ni = getNodeIterator();
        while (ni.hasNext())
        {
            NodeLayout nl = getNodeLayout(ni.next());
            Rectangles.union(r, new Rectangle2D.Double(nl.getX(), nl.getY(), nl.getWidth(), nl.getHeight()), r);
            ni.advance();
        }
        EdgeIterator ei = getEdgeIterator();
        while (ei.hasNext())
        {
            for (ListNode n = getBends(ei.next()).getHead(); n != null; n = n.getNext())
            {
                Point2 pt = (Point2) n.getValue();
                Rectangles.union(r, new Rectangle2D.Double(pt.x, pt.y, 0, 0), r);
            }
            ei.advance();
        }
        if (r.width < 0)
            return new Rectangle(0, 0, -1, -1);
        int x = (int) Math.floor(r.x);
        int y = (int) Math.floor(r.y);
        return new Rectangle(x, y, (int) Math.ceil(r.getMaxX()) - x, (int) Math.ceil(r.getMaxY()) - y);
    }
    
    /**
     * Returns the node that label was added to, or null.
     */
    public Node getOwnerNode(LabelLayout label)
    {
        return (Node) owners.get(label);
    }
    
    public void addLabel(Node n, LabelLayout label)
    {
        NodeList nl = (NodeList) labels.get(n);
        if (nl == null)
        {
            nl = new NodeList();
            labels.put(n, nl);
        }
        nl.add(label);
        owners.put(label, n);
    }
    
    /**
     * Returns a copy of the labels of n, in add order.
     */
    public NodeList getLabels(Node n)
    {
        NodeList nl = (NodeList) labels.get(n);
        return nl == null ? new NodeList() : new NodeList(nl);
    }
    
    private Point2 portPoint(Node n, Point2 offset)
    {
        NodeLayout nl = getNodeLayout(n);
        return new Point2(nl.getX() + nl.getWidth() / 2 + offset.x, nl.getY() + nl.getHeight() / 2 + offset.y);
    }
}

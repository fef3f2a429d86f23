package layout;

import app.geom.Point2;
import app.reflect.Edge;
import app.reflect.EdgeIterator;
import app.reflect.ListNode;
import app.reflect.NodeList;

import java.awt.geom.Line2D;

/**
 * Drops every bend that lies on the straight segment from the previous kept point to the next
 * point, which includes a bend equal to a neighbour.
 */
class PostProcessor extends LayoutBase
{
    public boolean canLayout(LayoutGraph graph)
    {
        return true;
    }
    
    public void doLayout(LayoutGraph graph)
    {
        EdgeIterator ei = graph.getEdgeIterator();
        while (ei.hasNext())
        {
            Edge e = ei.next();
            NodeList bends = new NodeList();
            ListNode n = graph.getEdgePoints(e).getHead();
            Point2 prev = (Point2) n.getValue();
            for (n = n.getNext(); n.getNext() != null; n = n.getNext())
            {
                Point2 pt = (Point2) n.getValue();
                Point2 next = (Point2) n.getNext().getValue();
                if (Line2D.ptSegDist(prev.x, prev.y, next.x, next.y, pt.x, pt.y) > 1e-6)
                {
                    bends.add(pt);
                    prev = pt;
                }
            }
            graph.setBends(e, bends);
            ei.advance();
        }
    }
}

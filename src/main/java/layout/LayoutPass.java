package layout;

import app.geom.Point2;
import app.reflect.Edge;
import app.reflect.EdgeIterator;
import app.reflect.ListNode;
import app.reflect.NodeIterator;
import app.reflect.NodeList;

/**
 * Maps the whole graph (node boxes, bends, port offsets) and back. Mode 2 turns by 90 degrees,
 * (x, y) to (y, -x); mode 1 mirrors at the x axis, (x, y) to (x, -y). Mode 2 then mode 1 transposes.
 * prepare applies the map, finish its inverse.
 */
class LayoutPass
{
    private final byte mode;
    
    LayoutPass(byte mode)
    {
        this.mode = mode;
    }
    
    void prepare(LayoutGraph graph)
    {
        apply(graph, false);
    }
    
    void finish(LayoutGraph graph)
    {
        apply(graph, true);
    }
    
    private Point2 map(double x, double y, boolean inverse)
    {
        if (mode == 1)
            return new Point2(x, -y);
        return inverse ? new Point2(-y, x) : new Point2(y, -x);
    }
    
    private void apply(LayoutGraph graph, boolean inverse)
    {
        NodeIterator ni = graph.getNodeIterator();
        while (ni.hasNext())
        {
            NodeLayout nl = graph.getNodeLayout(ni.next());
            Point2 p1 = map(nl.getX(), nl.getY(), inverse);
            Point2 p2 = map(nl.getX()+nl.getWidth(), nl.getY()+nl.getHeight(), inverse);
            nl.setLocation(Math.min(p1.x, p2.x), Math.min(p1.y, p2.y));
            nl.setSize(Math.abs(p1.x-p2.x), Math.abs(p1.y-p2.y));
            ni.advance();
        }
        EdgeIterator ei = graph.getEdgeIterator();
        while (ei.hasNext())
        {
            Edge e = ei.next();
            NodeList bends = new NodeList();
            for (ListNode n = graph.getBends(e).getHead(); n != null; n = n.getNext())
            {
                Point2 pt = (Point2) n.getValue();
                bends.add(map(pt.x, pt.y, inverse));
            }
            graph.setBends(e, bends);
            Point2 pt = graph.getSourceOffset(e);
            graph.setSourceOffset(e, map(pt.x, pt.y, inverse));
            pt = graph.getTargetOffset(e);
            graph.setTargetOffset(e, map(pt.x, pt.y, inverse));
            ei.advance();
        }
    }
}

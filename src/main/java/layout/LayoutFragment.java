package layout;

import app.geom.Point2;
import app.geom.Rectangles;
import app.reflect.Edge;
import app.reflect.NodeList;

import java.awt.geom.Rectangle2D;

/**
 * One point of an edge path: the source (type 0), a bend (type 1) or the target (type 2).
 * pointIndex is the index of the previous point of the path. In the sweep, the fragment at path
 * position j stands for the segment from point j-1 to point j.
 */
class LayoutFragment extends Span
{
    private final Edge edge;
    private final Point2 point;
    private int pointIndex;
    private final byte type;
    Block block;
    double position;            // y at the slot's block boundary
    int index;                  // slot index
    
    LayoutFragment(Edge edge, Point2 point, int pointIndex, byte type)
    {
        super(point.x);
        this.edge = edge;
        this.point = point;
        this.pointIndex = pointIndex;
        this.type = type;
    }
    
    static Edge getEdge(LayoutFragment f)
    {
        return f.edge;
    }
    
    static Point2 getPoint(LayoutFragment f)
    {
        return f.point;
    }
    
    static byte getType(LayoutFragment f)
    {
        return f.type;
    }
    
    static int getPointIndex(LayoutFragment f)
    {
        return f.pointIndex;
    }
    
    static void renumber(LayoutFragment f, int k)
    {
        f.pointIndex = k;
    }
    
    /**
     * Puts the point into the block, and updates fl for the two segments at the point: a segment
     * whose other end lies further right starts crossing the sweep line, one whose other end lies
     * left stops.
     */
    void collectFragments(NodeList nodes, NodeList fl, Block block, LayoutFragment[][] fragments, Block[] blocks)
    {
        this.block = block;
        Rectangles.union(block.bounds, new Rectangle2D.Double(point.x, point.y, 0, 0), block.bounds);
        LayoutFragment[] a = fragments[edge.getIndex()];
        int k = type == 0 ? 0 : pointIndex + 1;
        if (k > 0)
            sweep(fl, this, a[k-1].start);
        if (k < a.length-1)
            sweep(fl, a[k+1], a[k+1].start);
    }
    
    private void sweep(NodeList fl, LayoutFragment segment, double otherX)
    {
        if (otherX > start)
            fl.add(segment);
        else if (otherX < start)
            fl.remove(segment);
    }
}

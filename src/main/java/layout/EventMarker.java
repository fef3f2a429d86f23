package layout;

import app.reflect.NodeList;

/**
 * The start or end of a maximal x span of overlapping nodes. A start marker's position is set to
 * the span's end when the span closes.
 */
class EventMarker extends Span
{
    double position;
    final boolean isStart;
    
    EventMarker(double x, boolean isStart)
    {
        super(x);
        this.position = x;
        this.isStart = isStart;
    }
    
    double getEnd()
    {
        return position;
    }
    
    void collectFragments(NodeList nodes, NodeList fl, Block block, LayoutFragment[][] fragments, Block[] blocks)
    {
    }
}

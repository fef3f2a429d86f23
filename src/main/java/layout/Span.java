package layout;

import app.reflect.NodeList;

/**
 * An event of the sweep along x that cuts the layout into blocks.
 */
abstract class Span
{
    double start;               // x of the event
    
    Span(double start)
    {
        this.start = start;
    }
    
    /**
     * Returns the x up to which this event reaches; the event's own x unless a subclass knows more.
     */
    double getEnd()
    {
        return start;
    }
    
    /**
     * Adds what this event holds to the open block. fl keeps the edge segments that cross the sweep
     * line, blocks the block of each node by its index.
     */
    abstract void collectFragments(NodeList nodes, NodeList fl, Block block, LayoutFragment[][] fragments, Block[] blocks);
}

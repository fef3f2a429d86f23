package layout;

import app.geom.Rectangles;
import app.reflect.Node;
import app.reflect.NodeList;

import java.awt.geom.Rectangle2D;

/**
 * The left (start) or right (end) border of a node box.
 */
class EdgeEvent extends Span
{
    final Node node;
    final boolean isStart;
    
    EdgeEvent(Node node, double x, boolean isStart)
    {
        super(x);
        this.node = node;
        this.isStart = isStart;
    }
    
    /**
     * A start puts the node into the block and its box into the block's bounds; an end does nothing.
     */
    void collectFragments(NodeList nodes, NodeList fl, Block block, LayoutFragment[][] fragments, Block[] blocks)
    {
        if (!isStart)
            return;
        block.nodes.add(node);
        blocks[node.getLayer()] = block;
        NodeLayout nl = ((LayoutGraph) node.getGraph()).getNodeLayout(node);
        Rectangles.union(block.bounds, new Rectangle2D.Double(nl.getX(), nl.getY(), nl.getWidth(), nl.getHeight()), block.bounds);
    }
}

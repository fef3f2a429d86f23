/*
 * Checks ColumnLayout, which cuts a wide layout into blocks stacked top to bottom and reroutes
 * edges between blocks through lanes at the sides. Most tests lay out chain, ten 40 x 30 nodes
 * linked in order, and compare the resulting bounds, node positions and edge point lists, all read
 * by iteration index. assertClear checks the general rule that no nodes overlap and every edge
 * runs centre to centre without crossing another node; the other tests cover staggered and
 * unstaggered blocks, bends, the inverted and balanced modes, cases left unchanged, the core
 * layout and setter checks.
 */
package layout;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.geom.Point2;
import app.reflect.Edge;
import app.reflect.EdgeIterator;
import app.reflect.ListNode;
import app.reflect.Node;
import app.reflect.NodeIterator;
import app.reflect.NodeList;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import org.junit.Test;

public class ColumnLayoutTest
{
    /**
     * Ten nodes of 40x30 linked i -> i+1, at (80i, 20(i%3)), or at (20(i%3), 80i) when transposed.
     */
    private static LayoutGraph chain(boolean transposed)
    {
        // Untransposed, the chain spans x 0 to 760 (80*9 + 40) and y 0 to 70 (20*2 + 30).
        LayoutGraph g = new LayoutGraph();
        Node prev = null;
        for (int i = 0; i < 10; i++)
        {
            Node n = g.createNode();
            g.getNodeLayout(n).setSize(40, 30);
            if (transposed)
                g.getNodeLayout(n).setLocation(20*(i%3), 80*i);
            else
                g.getNodeLayout(n).setLocation(80*i, 20*(i%3));
            if (prev != null)
                g.createEdge(prev, n);
            prev = n;
        }
        return g;
    }
    
    private static Node node(LayoutGraph g, int i)
    {
        // Rebuilds the node array on each call, so an index is a position in the graph's node
        // iteration.
        return nodes(g)[i];
    }
    
    private static Node[] nodes(LayoutGraph g)
    {
        Node[] a = new Node[g.getNodeCount()];
        NodeIterator ni = g.getNodeIterator();
        for (int i = 0; ni.hasNext(); i++)
            a[i] = ni.next();
        return a;
    }
    
    private static Edge edge(LayoutGraph g, int i)
    {
        // Skips i edges and returns the next; an index past the last edge fails in the iterator.
        EdgeIterator ei = g.getEdgeIterator();
        for (int k = 0; k < i; k++)
            ei.next();
        return ei.next();
    }
    
    private static Rectangle2D box(LayoutGraph g, Node n)
    {
        NodeLayout nl = g.getNodeLayout(n);
        return new Rectangle2D.Double(nl.getX(), nl.getY(), nl.getWidth(), nl.getHeight());
    }
    
    private static Point2[] path(LayoutGraph g, Edge e)
    {
        NodeList l = g.getEdgePoints(e);
        Point2[] p = new Point2[l.size()];
        int i = 0;
        // Walks the point list from head to tail, so p[0] and the last entry are the path's ends.
        for (ListNode n = l.getHead(); n != null; n = n.getNext())
            p[i++] = (Point2) n.getValue();
        return p;
    }
    
    private static void assertAt(LayoutGraph g, int i, double x, double y)
    {
        NodeLayout nl = g.getNodeLayout(node(g, i));
        assertPoint(x, y, new Point2(nl.getX(), nl.getY()));
    }
    
    private static void assertPath(LayoutGraph g, int i, double... xy)
    {
        Point2[] p = path(g, edge(g, i));
        // The count is checked first, so a path of the wrong length fails with a clear message
        // before any point is compared.
        assertEquals("points of edge " + i, xy.length/2, p.length);
        for (int k = 0; k < p.length; k++)
            assertPoint(xy[2*k], xy[2*k+1], p[k]);
    }
    
    private static void assertPoint(double x, double y, Point2 p)
    {
        assertEquals("x of " + p, x, p.x, 1e-9);
        assertEquals("y of " + p, y, p.y, 1e-9);
    }
    
    private static Rectangle2D[] boxes(LayoutGraph g)
    {
        Node[] n = nodes(g);
        Rectangle2D[] b = new Rectangle2D[n.length];
        for (int i = 0; i < n.length; i++)
            b[i] = box(g, n[i]);
        return b;
    }
    
    /**
     * No two node boxes overlap, and every edge of the chain runs from its source's centre to its
     * target's centre without crossing any other node box.
     */
    private static void assertClear(LayoutGraph g)
    {
        Node[] n = nodes(g);
        for (int i = 0; i < n.length; i++)
            for (int j = i+1; j < n.length; j++)
                assertFalse("nodes " + i + " and " + j + " overlap", box(g, n[i]).intersects(box(g, n[j])));
        for (int i = 0; i < g.getEdgeCount(); i++)
        {
            Edge e = edge(g, i);
            Point2[] p = path(g, e);
            Rectangle2D s = box(g, e.getSource());
            Rectangle2D t = box(g, e.getTarget());
            assertPoint(s.getCenterX(), s.getCenterY(), p[0]);
            assertPoint(t.getCenterX(), t.getCenterY(), p[p.length-1]);
            for (int k = 1; k < p.length; k++)
                for (int j = 0; j < n.length; j++)
                {
                    // The edge's own end nodes are skipped, since its path starts and ends inside
                    // them.
                    if (n[j] == e.getSource() || n[j] == e.getTarget())
                        continue;
                    Rectangle2D b = box(g, n[j]);
                    // Each box shrinks by 1 on every side, so a segment running along or touching
                    // a node's border does not count as crossing it.
                    b.setRect(b.getX()+1, b.getY()+1, b.getWidth()-2, b.getHeight()-2);
                    assertFalse("edge " + i + " crosses node " + j, b.intersectsLine(new Line2D.Double(p[k-1].x, p[k-1].y, p[k].x, p[k].y)));
                }
        }
    }
    
    @Test
    public void cutsWideChainIntoStackedBlocks()
    {
        // away from the origin, which no bounds may take in
        LayoutGraph g = chain(false);
        for (Node n : nodes(g))
        {
            NodeLayout nl = g.getNodeLayout(n);
            // Shifting by (1000, 500) moves the bounds to x 1000..1760, y 500..570.
            nl.setLocation(nl.getX()+1000, nl.getY()+500);
        }
        assertEquals(new Rectangle(1000, 500, 760, 70), g.getBounds());
        new ColumnLayout().doLayout(g);
        Rectangle r = g.getBounds();
        // The result must be under half the original 760 width and keep its top-left corner.
        assertTrue("width " + r.width, r.width < 760/2);
        assertEquals(new Point(1000, 500), r.getLocation());
        assertClear(g);
    }
    
    /**
     * Blocks {0,1,2}, {3,4,5} turned by 180 degrees, {6,7,8}, {9}; each edge between two blocks runs
     * from its source's block through the lane beside both blocks into its target's block.
     */
    @Test
    public void staggeredBlocksAndTheRoutesBetweenThem()
    {
        LayoutGraph g = chain(false);
        new ColumnLayout().doLayout(g);
        assertEquals(new Rectangle(0, 0, 261, 270), g.getBounds());
        // Block {3, 4, 5} is turned: node 3 moves to x 211, right of node 5 at x 51.
        assertAt(g, 3, 211, 120);
        assertAt(g, 5, 51, 80);
        assertAt(g, 6, 10, 160);
        assertAt(g, 9, 0, 240);
        // Edge 2 leaves node 2's centre (180, 55), climbs to y 25, runs out to the right lane at x
        // 261, the right edge of the bounds, drops to 125 and enters node 3 at its centre (231,
        // 135).
        assertPath(g, 2, 180, 55, 240, 25, 261, 25, 261, 125, 251, 125, 231, 135);
        // Edge 5 crosses to the left lane at x 0 instead, since in the turned block node 5 ends up
        // at the left.
        assertPath(g, 5, 71, 95, 11, 125, 0, 125, 0, 185, 10, 185, 30, 175);
        assertPath(g, 8, 190, 215, 250, 185, 261, 185, 261, 245, 40, 245, 20, 255);
    }
    
    /**
     * An edge over three block boundaries gets a bend at each one and runs through three lanes,
     * vertical segments clear of every node. Lanes nest: the edge that meets the boundary higher
     * up takes the outer lane.
     */
    @Test
    public void edgeOverSeveralBlocksTakesALaneAtEachBoundary()
    {
        LayoutGraph g = chain(false);
        // An extra edge from node 0 to node 9 crosses all three boundaries between the four
        // blocks.
        Edge e = g.createEdge(node(g, 0), node(g, 9));
        new ColumnLayout().doLayout(g);
        Point2[] p = path(g, e);
        // Its first bend lies beyond x 261, the lane point of edge 2, so it takes the outer lane.
        assertTrue(p[1].x > path(g, edge(g, 2))[2].x);
        int lanes = 0;
        for (int k = 1; k < p.length; k++)
        {
            // Only vertical segments are lane runs; each must miss every node box, unshrunk here.
            if (p[k-1].x != p[k].x)
                continue;
            lanes++;
            Line2D.Double seg = new Line2D.Double(p[k-1].x, p[k-1].y, p[k].x, p[k].y);
            for (Node n : nodes(g))
                assertFalse(box(g, n).intersectsLine(seg));
        }
        assertEquals(3, lanes);
    }
    
    /**
     * A bend below the node rows belongs to its block, so the next block is stacked below it.
     */
    @Test
    public void bendsWidenTheirBlock()
    {
        LayoutGraph g = chain(false);
        NodeList bends = new NodeList();
        // The bend at (200, 150) sits below block {0, 1, 2}; the new edge is index 9, after the
        // nine chain edges, and its bend must survive the layout.
        bends.add(new Point2(200, 150));
        g.setBends(g.createEdge(node(g, 1), node(g, 4)), bends);
        new ColumnLayout().doLayout(g);
        assertPoint(200, 150, path(g, edge(g, 9))[1]);
        for (int i = 4; i < 10; i++)
            assertTrue("node " + i, box(g, node(g, i)).getY() > 150);
    }
    
    @Test
    public void invertedModeWorksOnTheTransposedGraph()
    {
        LayoutGraph g = chain(true);
        ColumnLayout layout = new ColumnLayout();
        layout.setInverted(true);
        layout.doLayout(g);
        // Against the staggered run's 261 x 270, the 261 side now appears as the height.
        assertEquals(new Rectangle(0, 0, 310, 261), g.getBounds());
        assertEquals(new Rectangle2D.Double(270, 0, 40, 30), box(g, node(g, 9)));
        assertClear(g);
    }
    
    /**
     * Without staggering no block is turned: each keeps its left-to-right order, and the lanes run
     * below each block.
     */
    @Test
    public void notStaggeredKeepsBlocksUnturned()
    {
        LayoutGraph g = chain(false);
        ColumnLayout layout = new ColumnLayout();
        layout.setStaggered(false);
        layout.doLayout(g);
        assertEquals(new Rectangle(0, 0, 261, 300), g.getBounds());
        // Unturned, block {3, 4, 5} runs left to right, 80 apart as in the chain.
        assertAt(g, 3, 10, 90);
        assertAt(g, 4, 90, 110);
        assertAt(g, 5, 170, 130);
        // Edge 2 goes out to x 251, down to y 80 below its block, back across to x 0 and down into
        // node 3's centre (30, 105).
        assertPath(g, 2, 180, 55, 240, 25, 251, 25, 251, 80, 0, 80, 0, 115, 10, 115, 30, 105);
        assertClear(g);
    }
    
    /**
     * Balanced mode cuts by the maximum width even where the aspect ratio alone would leave the
     * layout as it is.
     */
    @Test
    public void balancedCutsByMaxWidth()
    {
        LayoutGraph g = chain(false);
        ColumnLayout layout = new ColumnLayout();
        // An aspect ratio of 20 alone leaves the chain uncut, as the next test shows; balanced
        // mode still cuts it to fit the maximum width of 300, giving bounds 301 wide.
        layout.setAspectRatio(20);
        layout.setBalanced(true);
        layout.setMaxWidth(300);
        layout.doLayout(g);
        assertEquals(new Rectangle(0, 0, 301, 230), g.getBounds());
        assertAt(g, 3, 240, 0);
        assertAt(g, 7, 10, 180);
        assertClear(g);
    }
    
    @Test
    public void layoutsWithNothingToCutStayAsTheyAre()
    {
        // narrower than the target ratio
        LayoutGraph g = chain(false);
        // The chain's 760 x 70 bounds give a ratio of about 10.9, below 20, so nothing may move.
        Rectangle2D[] before = boxes(g);
        ColumnLayout layout = new ColumnLayout();
        layout.setAspectRatio(20);
        layout.doLayout(g);
        assertArrayEquals(before, boxes(g));
        
        // one span: every node overlaps the next along x, so no x gap is free
        g = new LayoutGraph();
        for (int i = 0; i < 10; i++)
        {
            Node n = g.createNode();
            g.getNodeLayout(n).setSize(40, 30);
            // Nodes 40 wide placed 30 apart overlap by 10, leaving no free x gap to cut at.
            g.getNodeLayout(n).setLocation(30*i, 0);
        }
        NodeList bends = new NodeList();
        bends.add(new Point2(500, 90));
        g.setBends(g.createEdge(node(g, 0), node(g, 9)), bends);
        before = boxes(g);
        layout = new ColumnLayout();
        layout.setBalanced(true);
        layout.setMaxWidth(100);
        layout.doLayout(g);
        assertArrayEquals(before, boxes(g));
        // The path keeps its bend: from node 0's centre (20, 15) through (500, 90) to node 9's
        // centre (290, 15).
        assertPath(g, 0, 20, 15, 500, 90, 290, 15);
        
        // no nodes: nothing to sweep
        new ColumnLayout().doLayout(new LayoutGraph());
    }
    
    /**
     * The core layout places the nodes first, and the columns cut its result; it also decides
     * canLayout.
     */
    @Test
    public void coreLayoutRunsFirst()
    {
        LayoutGraph g = chain(false);
        for (Node n : nodes(g))
            g.getNodeLayout(n).setLocation(0, 0);
        ColumnLayout layout = new ColumnLayout();
        // A one-element array lets the anonymous core layout read a flag the test changes later.
        final boolean[] accept = {true};
        layout.setCoreLayout(new LayoutBase()
        {
            public boolean canLayout(LayoutGraph graph)
            {
                return accept[0];
            }
            
            public void doLayout(LayoutGraph graph)
            {
                Node[] n = nodes(graph);
                for (int i = 0; i < n.length; i++)
                    graph.getNodeLayout(n[i]).setLocation(80*i, 20*(i%3));
            }
        });
        assertTrue(layout.canLayout(g));
        layout.doLayout(g);
        // The core layout rebuilds the chain's positions, so the result matches the 261 x 270
        // bounds of the staggered test.
        assertEquals(new Rectangle(0, 0, 261, 270), g.getBounds());
        accept[0] = false;
        // canLayout follows the core layout's answer.
        assertFalse(layout.canLayout(g));
    }
    
    @Test
    public void settersRejectBadValues()
    {
        ColumnLayout layout = new ColumnLayout();
        // Negative spacing or gap and a zero aspect ratio are rejected; zero spacing and gap are
        // accepted below.
        assertThrows(IllegalArgumentException.class, () -> layout.setEdgeSpacing(-1));
        assertThrows(IllegalArgumentException.class, () -> layout.setNodeGap(-1));
        assertThrows(IllegalArgumentException.class, () -> layout.setAspectRatio(0));
        layout.setEdgeSpacing(0);
        layout.setNodeGap(0);
    }
}

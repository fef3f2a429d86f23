/*
 * Rearranges a graph that is wider than wanted by cutting it along x, at gaps between overlapping
 * nodes, into strips stacked one below another, and reroutes each edge that crosses a cut around
 * the strips. doLayout runs fixed passes: node events find spans, edge fragments join them, and
 * partitionBlocks cuts strips at a maximum width or at one bisected by findSpacing. Fragments then
 * get strips, border bends and edge slots, and the strips are sized, placed, routed and applied to
 * the nodes. The fragment arrays, indexed by edge index, and each Block's bounds, offsets and
 * fragment lists are shared by these passes.
 */
package layout;

import app.reflect.Edge;
import app.reflect.EdgeIterator;
import app.reflect.ListNode;
import app.reflect.Node;
import app.reflect.NodeIterator;
import app.reflect.NodeList;
import app.geom.Point2;
import app.geom.Rectangles;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ColumnLayout extends LayoutBase
{
    /**
     * Added below each strip and beside edge lanes in positionColumns, computeBounds and the
     * detours of addBendPoints; the setter rejects negative values.
     */
    private double nodeGap = 10;            // Gap between nodes
    /**
     * When set, every odd strip is turned half a turn inside its bounds, in node placement, edge
     * offsets and routing.
     */
    private boolean staggered = true;       // Layout in "staggered" style
    private boolean balanced;               // Split columns by maximum width instead of aspect ratio
    /**
     * Width over height; the setter keeps it positive, so the 1/aspectRatio taken in inverted mode
     * is defined.
     */
    private double aspectRatio = 1;         // Target aspect ratio
    /**
     * Used as the strip width only when balanced is set; the aspect-ratio search passes its own
     * widths to partitionBlocks instead.
     */
    private double maxWidth = 500;          // Maximum column width (balanced mode)
    /**
     * When set, doLayout wraps the work in two LayoutPass objects and aims for the reciprocal of
     * aspectRatio.
     */
    private boolean inverted;
    /**
     * Distance between neighbouring edge slots; multiplied by slot counts and slot indices to size
     * lanes, gaps and offsets.
     */
    double edgeSpacing = 5;
    
    /**
     * Returns the spacing between edge slots.
     */
    public double getEdgeSpacing()
    {
        return edgeSpacing;
    }
    
    /**
     * Sets the spacing between edge slots.
     */
    public void setEdgeSpacing(double spacing)
    {
        // Zero is accepted and puts every slot of a strip on one lane.
        if (spacing < 0)
            throw new IllegalArgumentException("Negative edge spacing: "+spacing);
        edgeSpacing = spacing;
    }
    
    public boolean isInverted()
    {
        return inverted;
    }
    
    public void setInverted(boolean inverted)
    {
        this.inverted = inverted;
    }
    
    public double getNodeGap(){
        return nodeGap;
    }
    
    public void setNodeGap(double gap){
        if (gap < 0)
            throw new IllegalArgumentException();
        nodeGap = gap;
    }
    
    public boolean getStaggered(){
        return staggered;
    }
    
    public boolean isBalanced(){
        return balanced;
    }
    
    public void setBalanced(boolean balanced){
        this.balanced = balanced;
    }
    
    public double getAspectRatio(){
        return aspectRatio;
    }
    
    public void setAspectRatio(double aspectRatio){
        // Zero is rejected as well, since inverted mode divides by this value.
        if (aspectRatio <= 0)
            throw new IllegalArgumentException();
        this.aspectRatio = aspectRatio;
    }
    
    public double getMaxWidth(){
        return maxWidth;
    }
    
    public void setMaxWidth(double maxWidth){
        this.maxWidth = maxWidth;
    }

    public void setStaggered(boolean staggered){
        this.staggered = staggered;
    }
    
    /**
     * Redefines the method from LayoutBase.
     * @see LayoutBase
     * @param graph input LayoutGraph
     */
    public boolean canLayout(LayoutGraph graph)
    {
        // Only the core layout can veto; without one every graph is accepted.
        if (getCoreLayout() != null && getCoreLayout().canLayout(graph) == false)
            return false;
        return true;
    }
    
    public void doLayout(LayoutGraph graph)
    {
        // The core layout runs first, so strips are cut from its result; a null or node-free graph
        // stops after it, before any LayoutPass is prepared.
        if (getCoreLayout() != null)
            getCoreLayout().doLayout(graph);
        if (graph == null || graph.getNodeCount() <= 0)
            return;
        
        double targetAspectRatio = aspectRatio;
        LayoutPass rotation = null;
        LayoutPass postRotation = null;
        if (inverted)         // transposed layout
        {
            // Both passes are prepared here and finished in reverse order at the end of doLayout,
            // even when no cut is made.
            rotation = new LayoutPass((byte) 2);
            postRotation = new LayoutPass((byte) 1);
            rotation.prepare(graph);
            postRotation.prepare(graph);
            targetAspectRatio = 1/aspectRatio;
        }
        
        Rectangle originalBounds = graph.getBounds();
        // Integer width and height are divided as doubles; zero height gives infinity, or NaN when
        // the width is zero too, and NaN fails the comparison below, leaving only balanced mode to
        // proceed.
        double originalAspectRatio = (double) originalBounds.width / originalBounds.height;
        
        NodeComparator nodeSorter = new NodeComparator(null);
        
        // Cutting happens only in balanced mode or when the layout is wider than the target ratio.
        if (balanced || targetAspectRatio < originalAspectRatio)
        {
            // collect events
            LayoutFragment[][] fragments = new LayoutFragment[graph.getEdgeCount()][];
            // Each node gives one start event at its left x and one end event at its right x.
            NodeList ev = collectEvents(graph,fragments);
            // find maximal spans of overlapping nodes along the x axis
            ev.sort(nodeSorter);
            
            ArrayList spans = new ArrayList();
            int inSpan = 0;
            double lastx = ((EdgeEvent)ev.getFirst()).start;
            EventMarker em = null;
            
            // A counter of open nodes marks spans of overlap. With events in x order, nodes over
            // [0,40], [30,60] and [100,120] count 1, 2, 1, 0, then 1, 0, giving spans [0,60] and
            // [100,120].
            for (ListNode n = ev.getHead(); n != null; n = n.getNext())
            {
                EdgeEvent e = (EdgeEvent) n.getValue();
                if (e.isStart)
                {
                    // Only the start that opens a span gets a marker, inserted before its event.
                    if (inSpan++ == 0)
                    {
                        em = new EventMarker(e.start, true);
                        ev.insertBefore(em,n);
                        lastx = e.start;
                    }
                }
                else if (--inSpan == 0)
                {
                    // The opening marker receives the span's end x, and n moves onto the new end
                    // marker so the loop does not revisit it.
                    em.position = e.start;
                    em = null;
                    n = ev.insertAfter(new EventMarker(e.start,false), n);
                    spans.add(new double[]{lastx, e.start});
                }
            }
            
            // With one span there is no gap to cut at, and the layout stays as the core left it.
            if (spans.size() > 1)
            {
                // Fragments join the events only now, so span detection above saw nodes alone.
                addEdgeFragments(graph, fragments, ev);
                // re-sort (forced by insertion of fragments, which have different x coordinates)
                ev.sort(nodeSorter);
                
                // sequentially assign nodes to blocks (simple heuristic for balance/aspect ratio)
                Block[] blocks = new Block[graph.getLayerCount()];
                Block[] columns;
                if (balanced)
                    columns = partitionBlocks(ev, fragments, blocks, maxWidth);
                else
                    columns = findSpacing(ev, fragments, blocks, targetAspectRatio);
                
                // The order matters: assignBlocks reads blocks filled during partitioning,
                // insertBends needs fragment strips, slots need neighbouring strips, bounds need
                // slots, routing needs offsets, and applyOffsets moves nodes only after routeEdges
                // has read the edge end points.
                assignBlocks(graph, blocks, fragments);
                insertBends(graph, fragments, columns);
                assignEdgeSlots(graph,fragments);
                alignColumns(columns);
                positionColumns(columns);
                routeEdges(graph,fragments,columns,blocks);
                applyOffsets(columns, graph);
                new PostProcessor().doLayout(graph);
            }
        }
        
        if (inverted)
        {
            // Finished in the reverse order of preparation.
            postRotation.finish(graph);
            rotation.finish(graph);
        }
    }
    
    /**
     * The spacing is the strip width handed to partitionBlocks; narrower strips mean more strips
     * stacked, so a smaller spacing gives a lower width-to-height ratio.
     */
    private Block[] findSpacing(NodeList ev, LayoutFragment[][] fragments, Block[] blocks, double targetAspectRatio)
    {
        // 50 is the narrowest width tried; if even it gives a ratio above the target, its
        // partition is returned as the closest reachable.
        double spacing1 = 50;
        Block[] blocks1 = partitionBlocks(ev, fragments, blocks, spacing1);
        Rectangle2D.Double bounds1 = computeBounds(blocks1);
        double aspectRatio1 = bounds1.width/bounds1.height;
        
        // When the target lies below the narrowest trial's ratio, that partition is returned.
        if (targetAspectRatio < aspectRatio1)
            return blocks1;
        
        // Try a spacing wider than the whole extent of the events
        
        double spacing2 = ((Span)ev.getTail().getValue()).start - ((Span)ev.getHead().getValue()).start + 1000;
        // This width exceeds the whole event extent by 1000 and so gives the widest trial.
        Block[] blocks2 = partitionBlocks(ev, fragments, blocks, spacing2);
        Rectangle2D.Double bounds2 = computeBounds(blocks2);
        double aspectRatio2 = bounds2.width/bounds2.height;
        
        // A target above even this ratio returns this partition.
        if (targetAspectRatio > aspectRatio2)
            return blocks2;
        
        // we now have spacing1 -> aspectRatio1, spacing2 -> aspectRatio2,
        // aspectRatio1 <= targetAspectRatio <= aspectRatio2. Bisect for the best spacing. 
        
        double bestSpacing = spacing2;
        // Starts from the wide trial and switches to the narrow one if its ratio is relatively
        // closer to the target.
        double bestAspectRatio = aspectRatio2;
        
        // bestSpacing keeps the best spacing seen so far, judged by relative distance to the
        // target ratio.
        if (Math.abs(aspectRatio1/targetAspectRatio - 1) < Math.abs(bestAspectRatio/targetAspectRatio-1))
        {
            bestSpacing = spacing1;
            bestAspectRatio = aspectRatio1;
        }
        
        // At most 20 midpoints are tried.
        int iterationCount = 20;
        for (int i = 0; i < iterationCount; i++)
        {
            double blendFactor = 0.5;
            // With blendFactor 0.5 this is the midpoint, e.g. 50 and 1200 give 625.
            double spacingNew = spacing1 * blendFactor + spacing2 * (1-blendFactor);
            Block[] blocksNew = partitionBlocks(ev, fragments, blocks, spacingNew);
            Rectangle2D.Double boundsNew = computeBounds(blocksNew);
            double aspectRatioNew = boundsNew.width/boundsNew.height;
            if (Math.abs(aspectRatioNew/targetAspectRatio-1) < Math.abs(bestAspectRatio/targetAspectRatio-1))
            {
                bestSpacing = spacingNew;
                bestAspectRatio = aspectRatioNew;
            }
            // A ratio above the target means the width is too large, so the upper bracket moves
            // down; otherwise the lower one moves up.
            if (aspectRatioNew > targetAspectRatio)
            {
                spacing2 = spacingNew;
                aspectRatio2 = aspectRatioNew;
            }
            else
            {
                spacing1 = spacingNew;
                aspectRatio1 = aspectRatioNew;
            }
            // The bracket halves each time; from 50..1200 it is under 10 wide after 7 trials
            // (1150/128 is about 9), ending the search.
            if (spacing2 - spacing1 < 10)
                break;
        }
        
        // Partitions once more so the returned strips come from bestSpacing rather than from the
        // last midpoint.
        return partitionBlocks(ev,fragments,blocks,bestSpacing);
    }
    
    /**
     * Places the strips with positionColumns, unions their shifted bounds plus edge-slot room,
     * then resets every offset to zero so later calls start from unplaced strips.
     */
    private Rectangle2D.Double computeBounds(Block[] blocks)
    {
        positionColumns(blocks);
        Rectangle2D.Double bbox = new Rectangle2D.Double(0,0,-1,-1);
        boolean nonempty = false;
        Block b = null;

        for (int i = 0; i < blocks.length; i++)
        {
            b = blocks[i];
            // A copy is shifted, so the strip's own bounds stay in unplaced coordinates.
            Rectangle2D.Double bounds = (Rectangle2D.Double) b.bounds.clone();
            bounds.x += b.offsetX;
            bounds.y += b.offsetY;
            nonempty = true;
            if (b.fragments != null && b.fragments.size() > 0)
            {
                // Slot room is fragment count times edgeSpacing plus nodeGap; in staggered mode it
                // sits left of odd strips, which are turned, and right of even ones.
                if (staggered)
                {
                    if ((i & 1) == 1)
                    {
                        bounds.x -= b.fragments.size()*edgeSpacing + nodeGap;
                        bounds.width += b.fragments.size()*edgeSpacing+nodeGap;
                    }
                    else
                    {
                        bounds.width += b.fragments.size()*edgeSpacing + nodeGap;
                    }
                }
                else
                {
                    bounds.width += b.fragments.size()*edgeSpacing + nodeGap;
                }
            }
            // In plain mode a strip also makes room for its predecessor's slots, on the left for
            // even indices and on the right for odd ones.
            if (i > 0 && !staggered)
            {
                Block b1 = blocks[i-1];
                if (b1.fragments != null && b1.fragments.size() > 0)
                {
                    if ((i & 1) == 0)
                    {
                        bounds.x -= b1.fragments.size()*edgeSpacing + nodeGap;
                        bounds.width += b1.fragments.size()*edgeSpacing+nodeGap;
                    }
                    else
                    {
                        bounds.width += b1.fragments.size()*edgeSpacing + nodeGap;
                    }
                }
            }
            // The running box grows by union with each shifted strip.
            Rectangles.union(bbox,bounds,bbox);
        }
        
        // reset the offsets assigned by positionColumns
        for (int i = 0; nonempty; i++)
        {
            // b starts at the last strip, so the loop zeroes it first and then each strip in index
            // order, the last one twice; with no strips the loop never runs.
            nonempty = false;
            
            b.offsetY = 0;
            b.offsetX = 0;
            
            if (i < blocks.length)
            {
                b = blocks[i];
                nonempty = true;
            }
        }
        
        return bbox;
    }
    
    /**
     * Only node extents become events here; edge fragments are added later by addEdgeFragments.
     */
    private NodeList collectEvents(LayoutGraph graph, LayoutFragment[][] fragments)
    {
        NodeList ev = new NodeList();
        NodeIterator ni = graph.getNodeIterator();
        while (ni.hasNext())
        {
            Node n = ni.next();
            NodeLayout nl = graph.getNodeLayout(n);
            ev.add(new EdgeEvent(n,nl.getX(),true));
            ev.add(new EdgeEvent(n,nl.getX()+nl.getWidth(),false));
            ni.advance();
        }
        return ev;
    }
    
    /**
     * Builds, per edge, an array of source fragment, one fragment per bend, then target fragment,
     * stores it by edge index and adds each to the event list.
     */
    private void addEdgeFragments(LayoutGraph graph, LayoutFragment[][] fragments, NodeList ev)
    {
        EdgeIterator ei = graph.getEdgeIterator();
        while (ei.hasNext())
        {
            Edge e = ei.next();
            // Two bends give length 4: f[0] at the source, f[1] and f[2] at the bends with indices
            // 0 and 1, and f[3] at the target with index 2.
            LayoutFragment[] f = new LayoutFragment[graph.getBendList(e).size()+2];
            fragments[e.getIndex()] = f;
            // Type 0 marks the source end, 1 a bend and 2 the target end.
            f[0]=new LayoutFragment(e,graph.getSourcePoint(e),0,(byte) 0);
            ev.add(f[0]);
            NodeList b = graph.getBends(e);
            int bi = 0;
            for (ListNode n = b.getHead(); n != null; n = n.getNext(), bi++)
            {
                Point2 bend = (Point2) n.getValue();
                LayoutFragment lf = new LayoutFragment(e,bend,bi,(byte) 1);
                f[bi+1]=lf;
                ev.add(lf);
            }
            // After the loop bi equals the bend count, so the target fills the last slot.
            f[bi+1]=new LayoutFragment(e,graph.getTargetPoint(e),bi,(byte) 2);
            ev.add(f[bi+1]);
            ei.advance();
        }
    }
    
    /**
     * Moves nodes to their placed strips; strip 0 is skipped because computeBounds and
     * positionColumns leave its offset at zero.
     */
    private void applyOffsets(Block[] blocks, LayoutGraph graph)
    {
        for (int i = 1; i < blocks.length; i++)
        {
            Block block = blocks[i];
            // in staggered style the odd columns are mirrored
            if ((i & 1) == 0 || !staggered)
            {
                // Unturned strips shift each node by the strip's offsets.
                double dx = block.offsetX;
                double dy = block.offsetY;
                for (ListNode n = block.nodes.getHead(); n != null; n = n.getNext())
                {
                    Node node = (Node)n.getValue();
                    NodeLayout nl = graph.getNodeLayout(node);
                    nl.setLocation(nl.getX()+dx,nl.getY()+dy);
                }
            }
            else
            {
                for (ListNode n = block.nodes.getHead(); n != null; n = n.getNext())
                {
                    Node node = (Node)n.getValue();
                    NodeLayout nl = graph.getNodeLayout(node);
                    // Turned strips reflect each node in both axes within the strip bounds, then
                    // shift; bounds 0..100 in x and a node at x 10 of width 20 gives x 70 plus
                    // offsetX.
                    nl.setLocation(
                    block.bounds.x + block.offsetX + (block.bounds.getMaxX()-(nl.getX()+nl.getWidth())),
                    block.offsetY + block.bounds.y + (block.bounds.y+block.bounds.height)-(nl.getY()+nl.getHeight()));
                    
                    // Port offsets of every edge at a turned node are negated to follow the
                    // half-turn.
                    for (Edge e = node.getSourceEdge(); e != null; e = e.getNextSource())
                    {
                        Point2 pt = graph.getSourceOffset(e);
                        graph.setSourceOffset(e,new Point2(-pt.x,-pt.y));
                    }
                    for (Edge e = node.getTargetEdge(); e != null; e = e.getNextTarget())
                    {
                        Point2 pt = graph.getTargetOffset(e);
                        graph.setTargetOffset(e,new Point2(-pt.x,-pt.y));
                    }
                }
            }
        }
    }
    
    /**
     * Rebuilds each edge's bend list in placed coordinates, adding detours wherever consecutive
     * points lie in different strips.
     */
    private void routeEdges(LayoutGraph graph, LayoutFragment[][] fragments, Block[] blocks, Block[] nodeBlocks)
    {
        EdgeIterator j = graph.getEdgeIterator();
        while (j.hasNext())
        {
            Edge e = j.next();
            NodeList bl = graph.getBends(e);
            NodeList nbl = new NodeList();                  // new bend list
            // fl[0] is the source, so the bend at list position k pairs with fl[k+1].
            int i = 1;
            LayoutFragment[] fl = fragments[e.getIndex()];
            Block currentBlock = fl[0].block;
            Point2 prevPt = graph.getSourcePoint(e);
            Point2 bendPt;
            for (ListNode n = bl.getHead(); n != null; n = n.getNext(), i++)
            {
                bendPt = (Point2) n.getValue();
                LayoutFragment f = fl[i];
                // A bend keeps its orientation unless staggered mode turns its strip, which
                // happens for odd indices.
                boolean unmirrored = !staggered || (f.block.index & 1) == 0;
                Block nextBlock = f.block;

                // Detour points are added before the bend itself so the list stays in path order;
                // f.index picks the lane.
                addBendPoints(nextBlock,currentBlock,blocks,prevPt,bendPt,nbl,f.index);
                prevPt = bendPt;
                currentBlock = nextBlock;
                
                // The bend is shifted with its strip, or reflected within the strip bounds and
                // shifted when the strip is turned.
                if (unmirrored)
                    nbl.add(new Point2(bendPt.x+nextBlock.offsetX,bendPt.y+nextBlock.offsetY));
                else
                {
                    double ny = nextBlock.offsetY + 
                        nextBlock.bounds.y + 
                        ((nextBlock.bounds.y + 
                        nextBlock.bounds.height) - bendPt.y);
                    double nx = nextBlock.bounds.x + nextBlock.offsetX + 
                        (nextBlock.bounds.getMaxX() - bendPt.x);

                    nbl.add(new Point2(nx,ny));
                }
            }
            bendPt = graph.getTargetPoint(e);
            LayoutFragment lf = fl[fl.length-1];
            Block targetBlock = lf.block;
            // The target end gets a detour only when its strip differs from the last bend's.
            if (fl[fl.length-1].block != currentBlock)
                addBendPoints(targetBlock,currentBlock,blocks,prevPt,bendPt,nbl,lf.index);
            graph.setBends(e,nbl);
            j.advance();
        }
    }
    
    /**
     * Stacks each strip below its predecessor with left edges aligned, then shifts strips right to
     * make room for edge lanes; it also sets each index from 1 on.
     */
    private void positionColumns(Block[] blocks)
    {
        // Position columns
        for (int i = 1; i < blocks.length; i++)
        {
            Block b1 = blocks[i-1];
            Block b2 = blocks[i];
            b2.index = i;
            // A strip with negative bounds width keeps its current offsets.
            if (b2.bounds.width >= 0)
            {
                // Aligns this strip's left edge with the predecessor's placed left edge.
                double dx2 = b1.bounds.x + b1.offsetX - b2.bounds.x;
                double dy2;
                if (staggered)
                    dy2 = b1.bounds.getMaxY() + b1.offsetY - b2.bounds.y + nodeGap;
                else if (b1.fragments.size() > 0)
                    dy2 = b1.offsetY + b1.bounds.getMaxY() - b2.bounds.y + b1.fragments.size()*edgeSpacing - edgeSpacing + nodeGap*2;
                else
                    dy2 = b1.offsetY + b1.bounds.getMaxY() - b2.bounds.y + nodeGap;
                // In plain mode with 3 fragments, edgeSpacing 5 and nodeGap 10, the gap below the
                // predecessor is 15-5+20 = 30, room for the lane runs addBendPoints draws there.
                b2.offsetX = dx2;
                b2.offsetY = dy2;
            }
        }
        // Each shift is added to one strip only and is not carried on to later strips.
        if (!staggered)
        {
            // separate columns to allow edge slot spacing
            for (int i = 1; i < blocks.length; i++)
            {
                Block b1 = blocks[i-1];
                Block b2 = blocks[i];
                // 3 fragments, edgeSpacing 5 and nodeGap 10 shift the next strip right by 20.
                if (b1.fragments.size() > 0)
                    b2.offsetX += b1.fragments.size()*edgeSpacing - edgeSpacing + nodeGap;
            }
        }
        else
        {
            for (int i = 1; i < blocks.length; i++)
            {
                // In staggered mode odd strips use their own fragment count and even strips their
                // predecessor's.
                Block b1 = blocks[ (i & 1) == 1 ? i : i-1];
                Block b2 = blocks[i];
                if (b1.fragments != null && b1.fragments.size() > 0)
                    b2.offsetX += b1.fragments.size()*edgeSpacing - edgeSpacing + nodeGap;
            }
        }
    }
    
    /**
     * Gives each crossing at a strip border a slot number and grows bounds so the crossings' y
     * range is inside the strips on both sides of the border.
     */
    private void alignColumns(Block[] blocks)
    {
        for (int i = 0; i < blocks.length; i++)
        {
            Block b = blocks[i];
            // Sorting first makes fragments with equal position adjacent, so they share a slot.
            b.sortedFragments.sort(new FragmentComparator(this));
            double miny = Double.MAX_VALUE;
            double maxy = -Double.MAX_VALUE;
            double prevPosition = Double.MAX_VALUE;
            int slot = -1;
            for (ListNode n = b.sortedFragments.getHead(); n != null; n = n.getNext())
            {
                LayoutFragment f = (LayoutFragment) n.getValue();
                // Positions 10, 10, 25 get slots 0, 0, 1; the first fragment opens slot 0 since
                // prevPosition starts at Double.MAX_VALUE.
                if (prevPosition != f.position)
                {
                    slot++;
                    prevPosition = f.position;
                }
                f.index = slot;
                maxy = Math.max(maxy,f.position);
                miny = Math.min(miny,f.position);
            }
            // Strips without crossings keep their bounds unchanged.
            if (b.sortedFragments.size() > 0)
            {
                // A zero-width box at the predecessor's border and one at this strip's own border
                // are merged into the bounds.
                if (i > 0)
                {
                    Rectangles.union(b.bounds,new Rectangle2D.Double(
                    blocks[i-1].position,miny,0,maxy-miny),b.bounds);
                    Rectangles.union(b.bounds,new Rectangle2D.Double(
                    b.position,miny,0,maxy-miny),b.bounds);
                }
                else
                {
                    Rectangles.union(b.bounds,new Rectangle2D.Double(
                    b.position,miny,0,maxy-miny),b.bounds);
                }
                // The next strip also takes in this strip's border range, since the same crossings
                // enter it.
                if (i < blocks.length-1)
                    Rectangles.union(blocks[i+1].bounds,new Rectangle2D.Double(
                    b.position,miny,0,maxy-miny),blocks[i+1].bounds);
            }
        }
    }
    
    /**
     * For each pair of consecutive fragments in different strips, records where the segment
     * crosses their shared border and lists the later fragment with the strip left of that border.
     */
    private void assignEdgeSlots(LayoutGraph graph, LayoutFragment[][] fragments)
    {
        // Assign edge slots
        EdgeIterator j = graph.getEdgeIterator();
        while (j.hasNext())
        {
            Edge e = j.next();
            LayoutFragment[] fl = fragments[e.getIndex()];
            LayoutFragment prev = fl[0];
            for (int i = 1; i < fl.length; i++)
            {
                LayoutFragment f = fl[i];
                // insertBends runs first, so dir is -1, 0 or 1 here.
                int dir = f.block.index-prev.block.index;
                if (dir != 0)
                {
                    Point2 p0 = LayoutFragment.getPoint(prev);
                    Point2 p1 = LayoutFragment.getPoint(f);
                    // The lower-index strip owns the border, as its position is the x where it
                    // ends.
                    Block refBlock = dir > 0 ? prev.block : f.block;
                    // Stored as y at the border; alignColumns turns equal values into one slot.
                    f.position = interpolateY(p1,p0,refBlock);
                    refBlock.sortedFragments.add(f);
                }
                prev = f;
            }
            j.advance();
        }
    }
    
    /**
     * Where consecutive fragments lie two or more strips apart, adds a bend at each border between
     * them, so every later pass sees neighbouring strips only.
     */
    private void insertBends(LayoutGraph graph, LayoutFragment[][] fragments, Block[] blocks)
    {
        // insert bends so that consecutive fragments of an edge lie in neighbouring blocks
        EdgeIterator j = graph.getEdgeIterator();
        while (j.hasNext())
        {
            Edge e = j.next();
            LayoutFragment[] fl = fragments[e.getIndex()];
            LayoutFragment prev = fl[0];
            for (int i = 1; i < fl.length; i++)
            {
                LayoutFragment f = fl[i];
                int dir = f.block.index - prev.block.index;
                // From strip 1 to strip 4, dir is 3, bends go at the borders of strips 1 and 2 and
                // are given strips 2 and 3, and the loop stops once dir is 1.
                while (dir > 1 || dir < -1)
                {
                    List list = new ArrayList(Arrays.asList(fl));
                    Block nextBlock;
                    Point2 bend;
                    // Moving right, the bend sits at the current strip's border and belongs to the
                    // next strip.
                    if (dir > 0)
                    {
                        nextBlock = blocks[prev.block.index + 1];
                        Point2 p0 = LayoutFragment.getPoint(prev);
                        Block refBlock = prev.block;
                        double y = interpolateY(LayoutFragment.getPoint(f), p0, refBlock);
                        bend = new Point2(refBlock.position, y);
                        dir--;
                    }
                    else
                    {
                        // Moving left, the bend sits at the border of the strip to the left, which
                        // also owns it.
                        nextBlock = blocks[prev.block.index - 1];
                        Point2 p0 = LayoutFragment.getPoint(prev);
                        double y = interpolateY(LayoutFragment.getPoint(f), p0, nextBlock);
                        bend = new Point2(nextBlock.position, y);
                        dir++;
                    }
                    // The new bend lies on the segment from prev to f, so chained insertions stay
                    // on one line.
                    LayoutFragment inserted = new LayoutFragment(e, bend, i, (byte) 1);
                    inserted.block = nextBlock;
                    prev = inserted;
                    list.add(i, inserted);
                    NodeList bends = graph.getBends(e);
                    // Fragment i pairs with bend i-1 because fragment 0 is the source.
                    bends.add(i - 1, bend);
                    graph.setBends(e, bends);
                    // Later fragments are renumbered to their new array positions.
                    for (int k = i + 1; k < list.size(); k++)
                        LayoutFragment.renumber((LayoutFragment) list.get(k), k);
                    fl = (LayoutFragment[]) list.toArray(new LayoutFragment[list.size()]);
                    fragments[e.getIndex()] = fl;
                    // Advances past the inserted fragment so i still points at f.
                    i++;
                }
                // Uses fl[i] rather than f because inserts shift array positions.
                prev = fl[i];
            }
            j.advance();
        }
    }
    
    /**
     * Gives each edge's first fragment the strip of its source node and its last fragment the
     * strip of its target node, looked up by node layer.
     */
    private void assignBlocks(LayoutGraph graph, Block[] blocks, LayoutFragment[][] fragments)
    {
        // assign the end fragments of each node's edges to the node's block
        NodeIterator ni = graph.getNodeIterator();
        while (ni.hasNext())
        {
            Node n = ni.next();
            Block b = blocks[n.getLayer()];
            Edge outgoing = n.getSourceEdge();
            while (outgoing != null)
            {
                // Requires addEdgeFragments to have filled the array for every edge.
                LayoutFragment f = fragments[outgoing.getIndex()][0];
                f.block = b;
                outgoing = outgoing.getNextSource();
            }
            Edge incoming = n.getTargetEdge();
            while (incoming != null)
            {
                LayoutFragment f = fragments[incoming.getIndex()][fragments[incoming.getIndex()].length-1];
                f.block = b;
                incoming = incoming.getNextTarget();
            }
            ni.advance();
        }
    }
    
    /**
     * This maxWidth parameter hides the field of the same name. Walks the sorted spans and starts
     * a new strip at a gap when the current strip would exceed its allowed width, each span then
     * collecting its fragments into the current strip.
     */
    private Block[] partitionBlocks(NodeList ev, LayoutFragment[][] fragments, Block[] blocks, double maxWidth)
    {
        ArrayList blockList = new ArrayList();
        NodeList nodes = new NodeList();
        NodeList fl = new NodeList();
        // Strip width never drops below 100, however much slot room is taken.
        double minBlockWidth = 100;

        double lastx = -Double.MAX_VALUE;
        double curx = ((Span)ev.getFirst()).start;
        double carriedSlotRoom = 0;
        Block block = new Block(Double.MAX_VALUE);
        blockList.add(block);
        // maxEnd tracks the furthest end seen, so a cut is only considered where no earlier span
        // is still open.
        double maxEnd = curx;
        for (ListNode n = ev.getHead(); n != null; n = n.getNext())
        {
            Span e = (Span)n.getValue();
            // A cut needs a span starting beyond the previous start and every earlier end.
            if (lastx < e.start && e.start > maxEnd)
            {
                int nf = fl.size();
                double slotRoom = 0;
                if (nf > 0)
                {
                    // For n slots, room is (n-1) lanes plus one nodeGap.
                    slotRoom = nf*edgeSpacing - edgeSpacing + nodeGap;
                }
                // Slot room is taken from the width, never going below 100. For example, maxWidth
                // 500 with 4 slots, edgeSpacing 5 and nodeGap 10 gives 500 - 25 = 475 when
                // carriedSlotRoom is zero.
                double maxBlockWidth = Math.max(maxWidth - carriedSlotRoom - slotRoom,minBlockWidth);
                // Cuts repeatedly across a wide gap. With curx 0, maxWidth 500 and 25 slot room,
                // the first cut is at 475; the carried room then gives 450, so the next is at 925,
                // and a span at 1000 stops there.
                while (e.start >= curx+maxBlockWidth)
                {
                    NodeList previous = fl;
                    fl = new NodeList(fl);
                    // The cut lies at the width limit, never before the last start.
                    lastx = Math.max(lastx,curx+maxBlockWidth);
                    carriedSlotRoom = slotRoom;
                    curx = lastx;
                    maxBlockWidth = Math.max(Math.max(maxWidth - carriedSlotRoom -slotRoom,minBlockWidth),curx-e.getEnd()+1);
                    block.fragments = previous;
                    // The finished strip takes the fragment list built so far and its position is
                    // set before startBlock, which reads it.
                    block.position = lastx;
                    block = startBlock(block,blockList,fl,lastx); 
                }
                // A span that would overrun the strip gets a cut at its own start so it lies whole
                // in the next strip.
                if (e.start > curx && e.getEnd() > curx+maxBlockWidth)
                {
                    NodeList previous = fl;
                    fl = new NodeList(fl);
                    curx = e.start;
                    carriedSlotRoom = slotRoom;
                    // The strip is only closed when its bounds height is non-negative.
                    if (block.bounds.height >= 0)
                    {
                        maxBlockWidth = Math.max(Math.max(maxWidth - carriedSlotRoom - slotRoom,minBlockWidth),curx-e.getEnd()+1);
                        block.fragments = previous;
                        block.position = curx;
                        block = startBlock(block,blockList,fl,curx);
                    }
                }
            }
            
            maxEnd = Math.max(maxEnd, e.getEnd());
            lastx = e.start;
            
            // Each span files itself and its fragments into the current strip.
            e.collectFragments(nodes,fl,block,fragments,blocks);
        }
        // The last strip ends at the start of the last span.
        block.position = lastx;
        
        return (Block[]) blockList.toArray(new Block[blockList.size()]);
    }
    
    /**
     * Appends a new strip whose index is its list position; when crossings are carried, both the
     * closed strip and the new one take in the y range where they cross the cut.
     */
    private Block startBlock(Block block, ArrayList blocks, NodeList fl, double x)
    {
        Block newBlock = new Block(Double.MAX_VALUE);
        newBlock.index = blocks.size();
        blocks.add(newBlock);
        
        if (fl.size() > 0)
        {
            double miny = Double.MAX_VALUE;
            double maxy = -Double.MAX_VALUE;
            for (ListNode n = fl.getHead(); n != null; n = n.getNext())
            {
                LayoutFragment f = (LayoutFragment) n.getValue();

                Edge e = LayoutFragment.getEdge(f);
                NodeList el = ((LayoutGraph)e.getGraph()).getEdgePoints(e);
                Point2 point = LayoutFragment.getPoint(f);
                Point2 pr;
                // A source fragment uses the next edge point, at index 1; other fragments use the
                // point at their point index.
                if (LayoutFragment.getType(f) == 0)
                    pr = (Point2) el.get(1);
                else
                    pr = (Point2) el.get(LayoutFragment.getPointIndex(f));
                // The crossing y is taken at the closed strip's position, so the caller must set
                // it before this call.
                double ty = interpolateY(point,pr,block);
                miny = Math.min(miny,ty);
                maxy = Math.max(maxy,ty);
            }
            Rectangle2D.Double bounds = block.bounds;
            // The closed strip gains a 1-wide box at its border spanning the crossings.
            Rectangles.union(bounds,new Rectangle2D.Double(block.position,miny,1,maxy-miny),bounds);
            // The new strip starts as that same range placed at the cut x.
            newBlock.bounds.setFrame(x,miny,1,maxy-miny);
        }
        return newBlock;
    }
    
    /**
     * Returns the y where the line through pr and point meets x = to.position; pr (0,0), point
     * (100,50) and position 40 give 20. Positions outside the segment extrapolate.
     */
    private double interpolateY(Point2 point, Point2 pr, Block to)
    {
        // A vertical segment has no single crossing, so its midpoint y is used.
        if( point.x == pr.x )
        {
            return (pr.y + point.y) * 0.5;
        }
        else
        {
            return pr.y + (point.y - pr.y) * (to.position - pr.x) / (point.x - pr.x);
        }
    }
    
    /**
     * Adds detour points for an edge passing from strip b2 to strip b1, one detour per border
     * between them; the horizontal run lies in the gap between the two stacked strips.
     */
    private void addBendPoints(Block b1, Block b2, Block[] blocks, Point2 pt1, Point2 pt2, NodeList nbl, int index)
    {
        if (b1.index != b2.index)
        {
            // With c1sep1 as (slots-1)*edgeSpacing, the lane offset is c1sep1 minus this; 3 slots
            // and edgeSpacing 5 give offsets 10, 5, 0, so slot 0 runs outermost.
            double innersep = index*edgeSpacing;
            if (b1.index > b2.index)
            {
                // Moving to later strips: leave the upper strip by its right side, drop into the
                // gap below it, and enter the next strip.
                for (int i = b2.index; i < b1.index; i++)
                {
                    Block ib1 = blocks[i];
                    
                    double c1sep1 = ib1.sortedFragments.size()*edgeSpacing - edgeSpacing;
                    // The crossing y at the upper strip's border, before offsets.
                    double py = interpolateY(pt1,pt2,ib1);
                    Block ib2 = blocks[i+1];
                    
                    // In staggered mode the side used depends on which of the two strips is
                    // turned, judged by the destination strip's index.
                    if (staggered)
                    {
                        // odd blocks are mirrored
                        if ((b1.index & 1) == 1)
                        {
                            // Destination turned: both strips meet on the right, so the route
                            // passes beyond the right edge of both, then enters at the reflected
                            // border point.
                            nbl.add(new Point2(ib1.position+ib1.offsetX,py+ib1.offsetY));
                            
                            double nx = Math.max(
                            ib1.bounds.getMaxX() + ib1.offsetX + this.nodeGap, 
                            ib2.bounds.getMaxX() + ib2.offsetX + this.nodeGap);
                            nbl.add(new Point2(nx + c1sep1 - innersep,py+ib1.offsetY));
                            
                            double ny1 = ib2.offsetY+ib2.bounds.y + 
                            ((ib2.bounds.y + ib2.bounds.height) - py);
                            nbl.add(new Point2(nx+c1sep1-innersep,ny1));
                            
                            nbl.add(new Point2(
                            ib2.bounds.x + ib2.offsetX + 
                            (ib2.bounds.getMaxX() - ib1.position),ny1));
                        }
                        else
                        {
                            // Source strip turned: the route starts at its reflected border point
                            // and passes left of both strips.
                            double ny2 = py+ib2.offsetY;
                            
                            double ny1 = ib1.offsetY + ib1.bounds.y + 
                            ((ib1.bounds.y + ib1.bounds.height) - py);
                            nbl.add(new Point2(
                            ib1.bounds.x + ib1.offsetX + 
                            (ib1.bounds.getMaxX() - ib1.position),ny1));
                            
                            double nx = Math.min(
                            ib1.bounds.x + ib1.offsetX-this.nodeGap, 
                            ib2.bounds.x + ib2.offsetX - this.nodeGap);
                            nbl.add(new Point2(nx-innersep,ny1));
                            nbl.add(new Point2(nx-innersep,ny2));
                            nbl.add(new Point2(ib1.position+ib2.offsetX,ny2));
                        }
                    }
                    else
                    {
                        // Plain mode: exit right past the strip plus nodeGap and lane.
                        nbl.add(new Point2(ib1.position+ib1.offsetX,py+ib1.offsetY));
                        
                        double nx = ib1.bounds.getMaxX() + ib1.offsetX + this.nodeGap;
                        nbl.add(new Point2(nx+c1sep1-innersep,py+ib1.offsetY));
                        
                        // This y lies in the gap positionColumns leaves below the upper strip.
                        double y = ib1.offsetY+ib1.bounds.getMaxY()+this.nodeGap+c1sep1-innersep;
                        nbl.add(new Point2(nx+c1sep1-innersep,y));

                        // Runs left of the next strip by nodeGap and lane, then back to the
                        // crossing y.
                        nbl.add(new Point2(ib2.bounds.x+ib2.offsetX-this.nodeGap-innersep,y));
                        nbl.add(new Point2(ib2.bounds.x+ib2.offsetX-this.nodeGap-innersep,py+ib2.offsetY));
                        // Enters the next strip at the border x, whose left edge starts there.
                        nbl.add(new Point2(ib1.position + ib2.offsetX, py+ib2.offsetY));
                    }
                }
            }
            else
            {
                // Moving to earlier strips: j walks upward, ib1 being the lower strip and ib2 the
                // one above it.
                for (int j = b2.index; j > b1.index; j--)
                {
                    Block ib1 = blocks[j];
                    Block ib2 = blocks[j-1];
                    
                    
                    // Lanes are counted on the upper strip, which owns the shared border.
                    double c1sep1 = ib2.sortedFragments.size()*edgeSpacing - edgeSpacing;
                    // Crossing y taken at the upper strip's border.
                    double py = interpolateY(pt2,pt1,ib2);
                    
                    
                    if (staggered)
                    {
                        if ((b1.index & 1) == 1)
                        {
                            // The destination strip is turned, so the entry y is reflected within
                            // its bounds.
                            double ny1 = ib2.offsetY+ib2.bounds.y + (ib2.bounds.y + ib2.bounds.height - py);
                            
                            nbl.add(new Point2(ib2.position+ib1.offsetX,py+ib1.offsetY));
                            
                            // The route passes left of whichever strip starts further left.
                            double nx = Math.min(
                            ib2.bounds.x + ib2.offsetX, 
                            ib1.bounds.x + ib1.offsetX);
                            nbl.add(new Point2(nx - this.nodeGap - innersep,py+ib1.offsetY));
                            
                            nbl.add(new Point2(nx - this.nodeGap - innersep,ny1));
                            nbl.add(new Point2(ib2.bounds.x + ib2.offsetX + 
                            (ib2.bounds.getMaxX() - ib2.position),ny1));
                        }
                        else
                        {
                            // The lower strip is turned here, so the start is reflected and the
                            // route passes right of both strips.
                            double ny2 = py+ib2.offsetY;
                            
                            double ny1 = ib1.offsetY + ib1.bounds.y + 
                            ((ib1.bounds.y + ib1.bounds.height) - py);
                            
                            // The position terms cancel, leaving the lower strip's placed right
                            // edge.
                            nbl.add(new Point2(ib1.offsetX + ib1.position + ib1.bounds.getMaxX() - ib1.position,ny1));
                            
                            // Clears the right edges of both strips by nodeGap plus the lane.
                            double nx = Math.max(
                            ib1.bounds.getMaxX() + ib1.offsetX, 
                            ib2.bounds.getMaxX() + ib2.offsetX);
                            nbl.add(new Point2(nx + this.nodeGap + c1sep1-innersep,ny1));
                            
                            nbl.add(new Point2(nx + this.nodeGap + c1sep1-innersep,ny2));
                            nbl.add(new Point2(ib2.position+ib2.offsetX,ny2));
                        }
                    }
                    else
                    {
                         // Plain mode: start at the border in the lower strip and go left of it.
                         nbl.add(new Point2(ib2.position+ib1.offsetX,py+ib1.offsetY));
                         
                         double nx = ib1.bounds.x + ib1.offsetX - this.nodeGap;
                         nbl.add(new Point2(nx-innersep,py+ib1.offsetY));
                         
                         // This y lies in the gap below the upper strip, where positionColumns
                         // left lane room.
                         double y = ib2.offsetY+ib2.bounds.getMaxY()+this.nodeGap+c1sep1-innersep;
                         nbl.add(new Point2(nx-innersep,y));
                         
                         // Runs right past the upper strip plus nodeGap and lane, then up to the
                         // crossing y.
                         nbl.add(new Point2(ib2.bounds.getMaxX()+ib2.offsetX+this.nodeGap+c1sep1-innersep,y));
                         nbl.add(new Point2(ib2.bounds.getMaxX()+ib2.offsetX+this.nodeGap+c1sep1-innersep,py+ib2.offsetY));
                         nbl.add(new Point2(ib2.position+ib2.offsetX,py+ib2.offsetY));
                    }
                }
            }
        }
    }
}

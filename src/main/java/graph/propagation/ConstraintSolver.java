package graph.propagation;

import app.geom.Point2;
import app.reflect.Edge;
import app.reflect.EdgeIterator;
import app.reflect.Graph;
import app.reflect.ListNode;
import app.reflect.Node;
import app.reflect.NodeIterator;
import graph.geom.Intersections;
import graph.geom.OrientedBox;
import graph.geom.Rect;
import graph.layout.LabelCandidate;
import graph.layout.LabelLayout;
import graph.reflect.DataMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import layout.LayoutGraph;

/**
 * Places node labels so that they clash as little as possible with nodes, edge segments and other
 * labels. Each candidate of a label is a node of the conflict graph, and an edge joins two
 * overlapping candidates of different labels. Every clash lowers the candidate's value; the
 * candidates are then taken greedily, highest value first.
 */
public class ConstraintSolver {
  LayoutGraph inputGraph;
  Graph graph;
  DataMap labelNodes;
  DataMap stepIndex;
  DataMap edgeCosts;
  private DataMap value;
  private boolean extended;
  private Schedule schedule;

  public ConstraintSolver() {
  }

  // extended mode also lowers candidates that come within 5 of a node or an edge segment
  public void setExtended(boolean extended) {
    this.extended = extended;
  }

  public void placeLabels(LayoutGraph g) {
    this.inputGraph = g;
    this.graph = new Graph();
    this.labelNodes = new DataMap();
    this.stepIndex = new DataMap();
    this.edgeCosts = new DataMap();
    this.value = new DataMap();
    this.schedule = new Schedule(this);
    double grow = this.extended ? 5 : 0;
    ArrayList items = new ArrayList();
    ArrayList boxes = new ArrayList();

    for (NodeIterator it = g.getNodeIterator(); it.ok(); it.next()) {
      Node n = it.node();
      OrientedBox nodeBox = OverlapSweep.nodeBox(g.getLayout(n));
      items.add(new Obstacle(0, n, null, nodeBox, null, null));
      boxes.add(OverlapSweep.bounds(nodeBox, grow));

      for (ListNode cell = g.getLabels(n).getHead(); cell != null; cell = cell.getNext()) {
        Step s = new LabelStep(0, (LabelLayout) cell.getValue());
        s.apply(g);
        this.schedule.addStep(s);

        for (ListNode c = s.getList().getHead(); c != null; c = c.getNext()) {
          LabelCandidate candidate = (LabelCandidate) c.getValue();
          Node v = this.graph.createNode();
          this.labelNodes.set(candidate, v);
          this.value.setDouble(v, s.getPriority());
          this.schedule.addNode(v);
          OrientedBox box = candidate.getBox();
          OrientedBox extension = this.extended ? new OrientedBox(box.getX() - 5, box.getY() - 5, box.getWidth() + 10, box.getHeight() + 10) : null;
          items.add(new Obstacle(2, n, candidate, box, null, extension));
          boxes.add(OverlapSweep.bounds(box, 0));
        }
      }
    }

    for (EdgeIterator it = g.getEdgeIterator(); it.ok(); it.next()) {
      for (ListNode cell = g.getEdgePoints(it.edge()).getHead(); cell.getNext() != null; cell = cell.getNext()) {
        Point2 p = (Point2) cell.getValue();
        Point2 q = (Point2) cell.getNext().getValue();
        Rect segment = new Rect(Math.min(p.x, q.x), Math.min(p.y, q.y), Math.abs(p.x - q.x), Math.abs(p.y - q.y));
        items.add(new Obstacle(1, it.edge(), null, null, segment, null));
        boxes.add(new Box(segment.getX() - grow, segment.getY() - grow, Math.max(p.x, q.x) + grow, Math.max(p.y, q.y) + grow));
      }
    }

    this.schedule.assignIndices();
    OverlapSweep.run(items.toArray(), (Box[]) boxes.toArray(new Box[0]), new ConstraintUpdater(this));
    Step[] steps = this.schedule.stepArray();
    Object[] order = new Object[this.graph.getNodeCount()];
    int k = 0;
    for (NodeIterator it = this.graph.nodes(); it.ok(); it.next()) {
      order[k++] = it.node();
    }

    // ready steps first, then the highest value; the sort is stable, so ties keep graph order
    Arrays.sort(order, new PriorityComparator(steps, this.stepIndex, this.value));
    boolean[] placed = new boolean[steps.length];
    HashSet removed = new HashSet();

    for (int i = 0; i < order.length; ++i) {
      Node v = (Node) order[i];
      if (removed.contains(v)) {
        continue;
      }

      // v's candidate is taken; v, its neighbours and the other candidates of its step go
      ArrayList drop = new ArrayList();
      for (Edge e = v.getSourceEdge(); e != null; e = e.getNextSource()) {
        drop.add(e.getTarget());
      }

      for (Edge e = v.getTargetEdge(); e != null; e = e.getNextTarget()) {
        drop.add(e.getSource());
      }

      int step = this.stepIndex.getInt(v);
      for (ListNode c = steps[step].getList().getHead(); c != null; c = c.getNext()) {
        LabelCandidate candidate = (LabelCandidate) c.getValue();
        if (this.labelNodes.get(candidate) == v) {
          candidate.getOwner().setModelParameter(candidate.getModelParameter());
        }

        drop.add(this.labelNodes.get(candidate));
      }

      placed[step] = true;
      for (int j = 0; j < drop.size(); ++j) {
        if (removed.add(drop.get(j))) {
          this.graph.removeNode((Node) drop.get(j));
        }
      }
    }

    // a label with no free candidate goes back to its model's default
    for (int i = 0; i < steps.length; ++i) {
      if (!placed[i]) {
        steps[i].execute();
      }
    }

    this.schedule.dispose();
  }

  void addNodeConflict(LabelCandidate l, Node n, OrientedBox shape) {
    lower(l, 1);
  }

  void addBorderConflict(LabelCandidate l, Node n, OrientedBox shape) {
    lower(l, 1);
  }

  void addEdgeConflict(LabelCandidate l, Edge e, Rect bounds) {
    lower(l, 1);
  }

  // the edge joins the two candidates' nodes; dispose puts it back
  void addLabelConflict(LabelCandidate l, LabelCandidate o, Edge edge) {
    this.edgeCosts.setDouble(edge, 1);
    this.schedule.addArc(edge);
  }

  static boolean isExtended(ConstraintSolver s) {
    return s.extended;
  }

  static void addExtendedNodeConflict(ConstraintSolver s, LabelCandidate l, OrientedBox ext, Node n, OrientedBox shape) {
    if (Intersections.intersects(ext, shape, 0.001)) {
      s.lower(l, 0.5);
    }
  }

  static void addExtendedEdgeConflict(ConstraintSolver s, LabelCandidate l, OrientedBox ext, Rect bounds) {
    if (Intersections.intersectsRect(ext, bounds, 0.001)) {
      s.lower(l, 0.5);
    }
  }

  static void addLabelDistance(ConstraintSolver s, LabelCandidate l, LabelCandidate o, double cost) {
    s.lower(l, cost);
    s.lower(o, cost);
  }

  private void lower(LabelCandidate l, double cost) {
    Node v = (Node) this.labelNodes.get(l);
    this.value.setDouble(v, this.value.getDouble(v) - cost);
  }
}

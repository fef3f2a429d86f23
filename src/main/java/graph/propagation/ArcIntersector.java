package graph.propagation;

import app.reflect.ListNode;
import app.reflect.Node;
import app.reflect.NodeIterator;
import graph.geom.OrientedBox;
import graph.layout.LabelLayout;
import java.util.ArrayList;
import layout.LayoutGraph;

/**
 * Counts the overlapping pairs among the nodes of a graph and their labels; a label on its own
 * node does not count.
 */
public class ArcIntersector {
  private final LayoutGraph inputGraph;

  public ArcIntersector(LayoutGraph g) {
    this.inputGraph = g;
  }

  static LayoutGraph getInputGraph(ArcIntersector intersector) {
    return intersector.inputGraph;
  }

  public int countOverlaps() {
    LayoutGraph g = this.inputGraph;
    ArrayList items = new ArrayList();
    ArrayList boxes = new ArrayList();

    for (NodeIterator it = g.getNodeIterator(); it.ok(); it.next()) {
      Node n = it.node();
      OrientedBox nodeBox = OverlapSweep.nodeBox(g.getLayout(n));
      items.add(new OverlapItem(0, n, n, nodeBox));
      boxes.add(OverlapSweep.bounds(nodeBox, 0));

      for (ListNode cell = g.getLabels(n).getHead(); cell != null; cell = cell.getNext()) {
        LabelLayout label = (LabelLayout) cell.getValue();
        // a label without a model has no place, so it overlaps nothing
        if (label.getLabelModel() == null) {
          continue;
        }

        Object parameter = label.getModelParameter();
        if (parameter == null) {
          parameter = label.getLabelModel().getDefaultParameter();
        }

        OrientedBox box = label.getLabelModel().getPlacement(label.getBox().getSize(), g.getLayout(n), parameter);
        items.add(new OverlapItem(2, label, n, box));
        boxes.add(OverlapSweep.bounds(box, 0));
      }
    }

    Object[] array = items.toArray();
    OverlapSweep.run(array, (Box[]) boxes.toArray(new Box[0]), new OverlapCounter(this));
    int overlaps = 0;
    for (int i = 0; i < array.length; ++i) {
      overlaps += ((OverlapItem) array[i]).overlaps;
    }

    // each overlapping pair counts on both of its items
    return overlaps / 2;
  }
}

package graph.propagation;

import graph.geom.OrientedBox;
import graph.geom.OverlapHandler;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import layout.NodeLayout;

/**
 * Sweep along x that hands each pair of items whose boxes overlap in their interiors to the
 * handler once, as (earlier, later); boxes that only touch are not reported.
 */
final class OverlapSweep {
  private OverlapSweep() {
  }

  static void run(Object[] items, final Box[] boxes, OverlapHandler h) {
    Integer[] order = new Integer[items.length];
    for (int i = 0; i < order.length; ++i) {
      order[i] = Integer.valueOf(i);
    }

    Arrays.sort(order, new Comparator() {
      public int compare(Object a, Object b) {
        return Double.compare(boxes[((Integer) a).intValue()].minX, boxes[((Integer) b).intValue()].minX);
      }
    });
    ArrayList active = new ArrayList();

    for (int k = 0; k < order.length; ++k) {
      int i = order[k].intValue();
      Box box = boxes[i];

      for (Iterator it = active.iterator(); it.hasNext(); ) {
        int j = ((Integer) it.next()).intValue();
        Box other = boxes[j];
        if (other.maxX <= box.minX) {
          it.remove();
        } else if (other.minX < box.maxX && box.minY < other.maxY && other.minY < box.maxY) {
          h.handle(items[j], items[i]);
        }
      }

      active.add(order[k]);
    }
  }

  static OrientedBox nodeBox(NodeLayout n) {
    return new OrientedBox(n.getX(), n.getY(), n.getWidth(), n.getHeight());
  }

  // the bounds of a box grown by grow on every side
  static Box bounds(OrientedBox b, double grow) {
    return new Box(b.getX() - grow, b.getY() - grow, b.getX() + b.getWidth() + grow, b.getY() + b.getHeight() + grow);
  }
}

/*
 * Places a label box just outside the node, centred along the side that the parameter names, and
 * offers all four sides as candidates, none marked internal.
 */
package graph.layout;

import app.reflect.NodeList;
import graph.geom.OrientedBox;
import graph.geom.Size;
import layout.NodeLayout;

/**
 * The library's plain label model: four positions around the node box, centred on its sides.
 * Parameters are the Integers 0 = above (the default), 1 = right, 2 = below, 3 = left.
 */
public class SideLabelModel implements LabelModel {
  public Object getDefaultParameter() {
    return Integer.valueOf(0);
  }

  public OrientedBox getPlacement(Size size, NodeLayout node, Object parameter) {
    double w = size.getWidth();
    double h = size.getHeight();
    // Offsets that centre the label on the node along each axis; for example, node x=10, width 100
    // and label width 20 give centerX = 10 + 40 = 50.
    double centerX = node.getX() + (node.getWidth() - w) / 2;
    double centerY = node.getY() + (node.getHeight() - h) / 2;
    switch (((Integer) parameter).intValue()) {
      case 1:
        return new OrientedBox(node.getX() + node.getWidth(), centerY, w, h);
      case 2:
        return new OrientedBox(centerX, node.getY() + node.getHeight(), w, h);
      case 3:
        return new OrientedBox(node.getX() - w, centerY, w, h);
      // Any other value, 0 included, puts the label above the node, with its bottom edge on the
      // node's top.
      default:
        return new OrientedBox(centerX, node.getY() - h, w, h);
    }
  }

  public NodeList getCandidates(LabelLayout label, NodeLayout node) {
    NodeList list = new NodeList();
    for (int i = 0; i < 4; ++i) {
      Integer parameter = Integer.valueOf(i);
      list.add(new PositionCandidate(getPlacement(label.getBox().getSize(), node, parameter), parameter, label, false));
    }

    return list;
  }
}

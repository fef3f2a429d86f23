package graph.layout;

import app.reflect.NodeList;
import graph.geom.OrientedBox;
import graph.geom.Size;
import layout.NodeLayout;

/**
 * Where a node label may stand: each model parameter names one position around the node.
 */
public interface LabelModel {
  Object getDefaultParameter();

  // the box of a label of the given size at the given parameter
  OrientedBox getPlacement(Size size, NodeLayout node, Object parameter);

  // one LabelCandidate for each position of the label
  NodeList getCandidates(LabelLayout label, NodeLayout node);
}

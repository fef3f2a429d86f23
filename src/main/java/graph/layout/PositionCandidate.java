package graph.layout;

import graph.geom.OrientedBox;

/**
 * A candidate at one of the positions of a label model.
 */
public class PositionCandidate extends LabelCandidate {
  public PositionCandidate(OrientedBox box, Object modelParameter, LabelLayout owner, boolean internal) {
    super(box, modelParameter, owner, internal);
  }
}

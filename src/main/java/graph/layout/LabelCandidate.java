package graph.layout;

import graph.geom.OrientedBox;

/**
 * One possible position of a label: its box there and the model parameter that gives it.
 */
public class LabelCandidate {
  private final OrientedBox box;
  private final Object modelParameter;
  private final LabelLayout owner;
  private final boolean internal;

  public LabelCandidate(OrientedBox box, Object modelParameter, LabelLayout owner, boolean internal) {
    this.box = box;
    this.modelParameter = modelParameter;
    this.owner = owner;
    this.internal = internal;
  }

  public OrientedBox getBox() {
    return this.box;
  }

  public Object getModelParameter() {
    return this.modelParameter;
  }

  public LabelLayout getOwner() {
    return this.owner;
  }
}

package graph.propagation;

import graph.geom.OrientedBox;
import graph.geom.Rect;
import graph.layout.LabelCandidate;

/**
 * Item of the solver's sweep: a node (type 0), an edge segment (type 1), a label candidate
 * (type 2) or a border (type 3).
 */
final class Obstacle {
  private final int type;
  private final Object owner;
  private final LabelCandidate label;
  private final OrientedBox shape;
  private final Rect bounds;
  private final OrientedBox extension;

  Obstacle(int type, Object owner, LabelCandidate label, OrientedBox shape, Rect bounds, OrientedBox extension) {
    this.type = type;
    this.owner = owner;
    this.label = label;
    this.shape = shape;
    this.bounds = bounds;
    this.extension = extension;
  }

  int getType() {
    return this.type;
  }

  Object getOwner() {
    return this.owner;
  }

  LabelCandidate getLabel() {
    return this.label;
  }

  OrientedBox getShape() {
    return this.shape;
  }

  Rect getBounds() {
    return this.bounds;
  }

  OrientedBox getExtension() {
    return this.extension;
  }
}

package graph.propagation;

import graph.geom.OrientedBox;

/**
 * Item of the overlap count; type 1 holds a Rect as its element, any other type the object whose
 * box is the shape. overlaps counts the pairs the item is part of.
 */
final class OverlapItem {
  final int type;
  final Object element;
  final Object owner;
  int overlaps;
  private final OrientedBox shape;

  OverlapItem(int type, Object element, Object owner, OrientedBox shape) {
    this.type = type;
    this.element = element;
    this.owner = owner;
    this.shape = shape;
  }

  OrientedBox getShape() {
    return this.shape;
  }
}

/*
 * Counts, for ArcIntersector, how many other items each OverlapItem really overlaps: for each
 * reported pair that passes a geometric test, both items' overlaps counts go up by one.
 */
package graph.propagation;

import graph.control.AbortGuard;
import graph.geom.OverlapHandler;
import graph.geom.Rect;

class OverlapCounter implements OverlapHandler {
  private final AbortGuard guard;
  private final ArcIntersector owner;

  OverlapCounter(ArcIntersector owner) {
    this.owner = owner;
    this.guard = AbortGuard.of(ArcIntersector.getInputGraph(this.owner));
  }

  public void handle(Object first, Object second) {
    this.guard.check();
    OverlapItem a = (OverlapItem)first;
    OverlapItem b = (OverlapItem)second;
    // Type 1 items hold a Rect; two such rects count only if their intersection is non-null.
    if (a.type == 1 && b.type == 1) {
      if (Rect.intersection((Rect)a.element, (Rect)b.element) == null) {
        return;
      }

      ++a.overlaps;
      ++b.overlaps;
      if (ControlFlags.mode == 0) {
        return;
      }
    }

    if (a.type == 1 || b.type == 1) {
      Rect rect = a.type == 1 ? (Rect)a.element : (Rect)b.element;
      // the rectangle of one item is tested against the shape of the other one
      if (!rect.intersects(a.type != 1 ? a.getShape() : b.getShape())) {
        return;
      }

      ++a.overlaps;
      ++b.overlaps;
      if (ControlFlags.mode == 0) {
        return;
      }
    }

    // Pairs with no rect are counted without a geometry test unless one item is the other's owner.
    if (a.owner != b.element && b.owner != a.element) {
      ++a.overlaps;
      ++b.overlaps;
    }

  }
}

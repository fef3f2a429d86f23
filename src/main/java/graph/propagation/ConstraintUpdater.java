/*
 * Turns pairs of overlapping obstacles into conflicts on the owning ConstraintSolver, but only
 * when one item of the pair is a label candidate. The other item's type picks what is recorded: 0
 * a node shape, 3 a border, 2 another candidate, which also gets a new edge in the solver's graph,
 * and any other type an edge's bounding rectangle. Extended conflicts are added only when the
 * solver is extended and the candidate has an extension.
 */
package graph.propagation;

import graph.control.AbortGuard;
import graph.geom.Intersections;
import graph.geom.OrientedBox;
import graph.geom.OverlapHandler;
import graph.geom.Rect;
import graph.layout.LabelCandidate;
import app.reflect.Edge;
import app.reflect.Node;

class ConstraintUpdater implements OverlapHandler {
  private final AbortGuard guard;
  private final ConstraintSolver owner;

  public ConstraintUpdater(ConstraintSolver owner) {
    this.owner = owner;
    this.guard = AbortGuard.of(owner.inputGraph);
  }

  public void handle(Object first, Object second) {
    guard.check();
    Obstacle a = (Obstacle) first;
    Obstacle b = (Obstacle) second;
    Obstacle labelItem = null;
    Obstacle other = null;

    // one item of the pair has to be a label candidate (type 2)
    if (a.getType() == 2) {
      labelItem = a;
      other = b;
    } else if (b.getType() == 2) {
      labelItem = b;
      other = a;
    }

    if (labelItem != null) {
      LabelCandidate label = labelItem.getLabel();

      // A candidate with no owner, or one owned by the same object as the node obstacle, makes no
      // conflict.
      if (other.getType() == 0) {
        if (labelItem.getOwner() == null || labelItem.getOwner() == other.getOwner()) {
          return;
        }

        OrientedBox shape = other.getShape();

        // In mode 0 a hit ends the call, so the extended node test runs only when the box misses
        // the shape.
        if (Intersections.intersects(label.getBox(), shape, 0.001)) {
          owner.addNodeConflict(label, (Node) other.getOwner(), shape);
          if (ControlFlags.mode == 0) {
            return;
          }
        }

        if (!ConstraintSolver.isExtended(owner) || labelItem.getExtension() == null) {
          return;
        }

        ConstraintSolver.addExtendedNodeConflict(owner, label, labelItem.getExtension(), (Node) other.getOwner(), shape);
        if (ControlFlags.mode == 0) {
          return;
        }
      }

      if (other.getType() == 3) {
        if (labelItem.getOwner() == null || labelItem.getOwner() == other.getOwner()) {
          return;
        }

        owner.addBorderConflict(label, (Node) other.getOwner(), other.getShape());
        if (ControlFlags.mode == 0) {
          return;
        }
      }

      if (other.getType() == 2) {
        LabelCandidate otherLabel = other.getLabel();
        Node node = (Node) owner.labelNodes.get(label);
        Node otherNode = (Node) owner.labelNodes.get(otherLabel);

        // Candidates of the same step never conflict; a node with no stored index throws here.
        if (((Integer) owner.stepIndex.get(node)).equals(owner.stepIndex.get(otherNode))) {
          return;
        }

        Edge edge = owner.graph.createEdge(node, otherNode);

        owner.addLabelConflict(label, otherLabel, edge);
        // Same-owner pairs keep the conflict edge but get no distance term.
        if (other.getOwner() == labelItem.getOwner()) {
          return;
        }

        double cost = owner.edgeCosts.getDouble(edge);

        ConstraintSolver.addLabelDistance(owner, label, otherLabel, cost);
        if (ControlFlags.mode == 0) {
          return;
        }
      }

      // The owner must be an Edge, or this cast fails.
      Edge ownerEdge = (Edge) other.getOwner();
      Rect bounds = other.getBounds();

      if (Intersections.intersectsRect(label.getBox(), bounds, 0.001)) {
        owner.addEdgeConflict(label, ownerEdge, bounds);
        if (ControlFlags.mode == 0) {
          return;
        }
      }

      // In mode 0 this runs only when the box missed the bounds.
      if (ConstraintSolver.isExtended(owner) && other.getOwner() != labelItem.getOwner() && labelItem.getExtension() != null) {
        ConstraintSolver.addExtendedEdgeConflict(owner, label, labelItem.getExtension(), bounds);
      }
    }
  }
}

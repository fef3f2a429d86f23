/*
 * Keeps an ordered list of steps plus buffers of nodes and edges for one ConstraintSolver.
 * stepArray gives the steps in the order they were added, and assignIndices stores that same
 * position in the solver's stepIndex for every candidate's node, so an index read from stepIndex
 * picks the matching entry of stepArray. dispose clears the solver's graph and puts the buffered
 * nodes and edges back.
 */
package graph.propagation;

import graph.layout.LabelCandidate;
import app.reflect.Edge;
import graph.reflect.EdgeBuffer;
import app.reflect.EdgeIterator;
import graph.reflect.ListCursor;
import app.reflect.Node;
import graph.reflect.NodeBuffer;
import app.reflect.NodeIterator;
import app.reflect.NodeList;

class Schedule {
  private NodeBuffer nodes;
  private EdgeBuffer arcs;
  private NodeList steps;
  private final ConstraintSolver owner;

  public Schedule(ConstraintSolver owner) {
    this.owner = owner;
    this.nodes = new NodeBuffer();
    this.arcs = new EdgeBuffer();
    this.steps = new NodeList();
  }

  public void addNode(Node node) {
    this.nodes.add(node);
  }

  public void addArc(Edge edge) {
    this.arcs.add(edge);
  }

  public void addStep(Step step) {
    this.steps.add(step);
  }

  public String toString() {
    // One line per step, in the order the steps were added.
    Step[] ordered = this.stepArray();
    StringBuffer buffer = new StringBuffer();

    for (int index = 0; index < ordered.length; ++index) {
      buffer.append(ordered[index].toString() + "\n");
      if (ControlFlags.mode != 0) {
        break;
      }
    }

    return buffer.toString();
  }

  public Step[] stepArray() {
    Step[] result = new Step[this.steps.size()];
    int index = 0;

    for (ListCursor cursor = this.steps.cursor(); cursor.ok(); cursor.next()) {
      result[index++] = (Step) cursor.current();
      if (ControlFlags.mode != 0) {
        break;
      }
    }

    return result;
  }

  // the nodes of all labels of a step get that step's index
  public void assignIndices() {
    // Counts up once per step, matching each step's position in stepArray; each step's list must
    // already be set, since a null list fails at cursor().
    int index = 0;
    ListCursor stepCursor = this.steps.cursor();

    while (stepCursor.ok()) {
      ListCursor labelCursor = ((Step) stepCursor.current()).getList().cursor();

      while (labelCursor.ok()) {
        LabelCandidate label = (LabelCandidate) labelCursor.current();
        Node node = (Node) this.owner.labelNodes.get(label);

        this.owner.stepIndex.setInt(node, index);
        labelCursor.next();
        if (ControlFlags.mode != 0) {
          break;
        }
      }

      ++index;
      stepCursor.next();
      if (ControlFlags.mode != 0) {
        break;
      }
    }

  }

  /**
   * Removes every node now in the solver's graph, then reinserts the buffered nodes before the
   * buffered edges, so each edge's end nodes are back first.
   */
  public void dispose() {
    NodeIterator nodeIterator = this.owner.graph.nodes();

    while (nodeIterator.ok()) {
      this.owner.graph.removeNode(nodeIterator.node());
      nodeIterator.next();
      if (ControlFlags.mode != 0) {
        break;
      }
    }

    for (nodeIterator = this.nodes.nodes(); nodeIterator.ok(); nodeIterator.next()) {
      this.owner.graph.reinsertNode(nodeIterator.node());
      if (ControlFlags.mode != 0) {
        break;
      }
    }

    for (EdgeIterator edgeIterator = this.arcs.edges(); edgeIterator.ok(); edgeIterator.next()) {
      this.owner.graph.reinsertEdge(edgeIterator.edge());
      if (ControlFlags.mode != 0) {
        break;
      }
    }

  }
}

package graph.propagation;

import graph.reflect.DataMap;
import app.reflect.Node;
import java.util.Comparator;

/**
 * Orders solver nodes by the step found through stepIndex. Nodes of ready steps come first; the
 * rest go by value, highest first, so 5.0 sorts before 2.0.
 */
final class PriorityComparator implements Comparator {
  private final Step[] steps;
  private final DataMap stepIndex;
  private final DataMap value;

  PriorityComparator(Step[] steps, DataMap stepIndex, DataMap value) {
    this.steps = steps;
    this.stepIndex = stepIndex;
    this.value = value;
  }

  public int compare(Object first, Object second) {
    Node firstNode = (Node) first;
    Node secondNode = (Node) second;
    boolean firstReady = this.steps[this.stepIndex.getInt(firstNode)].isReady();
    boolean secondReady = this.steps[this.stepIndex.getInt(secondNode)].isReady();

    if (firstReady && secondReady) {
      return 0;
    }

    if (firstReady) {
      return -1;
    }

    if (secondReady) {
      return 1;
    }

    if (this.value.getDouble(firstNode) < this.value.getDouble(secondNode)) {
      return 1;
    }

    if (this.value.getDouble(secondNode) < this.value.getDouble(firstNode)) {
      return -1;
    }

    return 0;
  }

  /**
   * Equality and hash depend only on the identity of the step array, not on stepIndex or value.
   */
  public boolean equals(Object other) {
    return this == other || other instanceof PriorityComparator && this.steps == ((PriorityComparator) other).steps;
  }

  public int hashCode() {
    return this.steps != null ? this.steps.hashCode() : 0;
  }
}

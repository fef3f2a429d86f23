/*
 * Feeds a list of nodes to the owning view one at a time. The index survives between calls, so
 * each call resumes where the last one stopped, and it pauses whenever the view's pending
 * collection holds anything.
 */
package app.render;

import app.graph.Node;
import java.util.ArrayList;

final class BatchProcessor implements IncrementalTask {

  private final GraphView owner;
  private final ArrayList nodes;
  private int index;

  BatchProcessor(GraphView view, ArrayList nodes) {
    this.owner = view;
    this.nodes = nodes;
  }

  public boolean advance() {
    int nodesSize = nodes.size();
    while (index < nodesSize) {
      boolean empty = owner.pending.isEmpty();
      if (Realizer.singlePass) {
        return (empty ? 1 : 0) > nodesSize - 1;
      }
      if (!empty) break;
      Node node = (Node) nodes.get(index);
      owner.process(node);
      index++;
    }
    // True only once every node has been processed, so an empty list yields true at once.
    return index > nodesSize - 1;
  }

}

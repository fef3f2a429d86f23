/*
 * Sorts RankNode objects with all excluded nodes after the rest and tied among themselves; other
 * pairs use the nodes' own compareTo.
 */
package graph.ranking;

import java.util.Comparator;

class NodeComparator implements Comparator {
  private final Ranker owner;

  NodeComparator(Ranker owner) {
    this.owner = owner;
  }

  public int compare(Object first, Object second) {
    RankNode firstNode = (RankNode) first;
    RankNode secondNode = (RankNode) second;

    // excluded nodes are sorted to the end
    if (firstNode.isExcluded()) {
      if (secondNode.isExcluded()) {
        return 0;
      } else {
        return 1;
      }
    } else if (secondNode.isExcluded()) {
      return -1;
    } else {
      return firstNode.compareTo(secondNode);
    }
  }
}

/*
 * Sorts RankEdge objects with all excluded edges after the rest and tied among themselves; other
 * pairs use the edges' own compareTo.
 */
package graph.ranking;

import java.util.Comparator;

class EdgeComparator implements Comparator {
  private final Ranker owner;

  EdgeComparator(Ranker owner) {
    this.owner = owner;
  }

  public int compare(Object first, Object second) {
    RankEdge firstEdge = (RankEdge) first;
    RankEdge secondEdge = (RankEdge) second;

    // excluded edges are sorted to the end
    if (firstEdge.isExcluded()) {
      if (secondEdge.isExcluded()) {
        return 0;
      } else {
        return 1;
      }
    } else if (secondEdge.isExcluded()) {
      return -1;
    } else {
      return firstEdge.compareTo(secondEdge);
    }
  }
}

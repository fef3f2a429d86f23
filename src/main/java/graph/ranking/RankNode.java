package graph.ranking;

import graph.util.Comparisons;

/**
 * A ranked node; a lower rank comes first. NodeComparator sorts an excluded node after all others.
 */
public class RankNode implements Comparable {
  static boolean flag;

  private final int rank;
  private final boolean excluded;

  public RankNode(int rank, boolean excluded) {
    this.rank = rank;
    this.excluded = excluded;
  }

  public int getRank() {
    return this.rank;
  }

  public boolean isExcluded() {
    return this.excluded;
  }

  public int compareTo(Object other) {
    return Comparisons.compare(this.rank, ((RankNode) other).rank);
  }
}

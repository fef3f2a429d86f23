package graph.ranking;

import graph.util.Comparisons;

/**
 * A ranked edge; a lower rank comes first. EdgeComparator sorts an excluded edge after all others.
 */
public class RankEdge implements Comparable {
  private final int rank;
  private final boolean excluded;

  public RankEdge(int rank, boolean excluded) {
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
    return Comparisons.compare(this.rank, ((RankEdge) other).rank);
  }
}

package graph.ranking;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Ranks every pair of a node and an edge, best first: by node rank, then edge rank; at equal
 * ranks included members come before excluded ones.
 */
public class Ranker {
  /**
   * Takes collections of RankNode and RankEdge.
   */
  public Ranking rank(Collection nodes, Collection edges) {
    List sortedNodes = new ArrayList(nodes);
    Collections.sort(sortedNodes, new NodeComparator(this));
    List sortedEdges = new ArrayList(edges);
    Collections.sort(sortedEdges, new EdgeComparator(this));
    return new Ranking(sortedNodes, sortedEdges);
  }

  public Ranking rank(RankNode node, RankEdge edge) {
    return new Ranking(node, edge);
  }
}

/*
 * Checks that Ranker pairs every node with every edge and orders the pairs, that an empty input
 * gives an empty ranking, and that ranking one pair differs from ranking one-element collections.
 */
package graph.ranking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import org.junit.Test;

public class RankerTest {
  /**
   * Renders a pair as node rank and edge rank, each followed by x when excluded.
   */
  private static String label(RankedEntry e) {
    return e.getNode().getRank() + (e.getNode().isExcluded() ? "x" : "") + ","
        + e.getEdge().getRank() + (e.getEdge().isExcluded() ? "x" : "");
  }

  @Test
  public void ranksAllPairsBestFirstWithIncludedMembersAheadOfExcludedOnesOfEqualRank() {
    RankNode n1 = new RankNode(2, false);
    RankNode nx = new RankNode(1, true);
    RankNode n2 = new RankNode(1, false);
    RankEdge ex = new RankEdge(3, true);
    RankEdge e1 = new RankEdge(5, false);
    RankEdge e2 = new RankEdge(3, false);

    Ranking ranking = new Ranker().rank(Arrays.asList(n1, nx, n2), Arrays.asList(ex, e1, e2));

    List labels = new ArrayList();
    for (Iterator it = ranking.getItems().iterator(); it.hasNext(); ) {
      labels.add(label((RankedEntry) it.next()));
    }
    // Order keys, as traced: node rank, then edge rank, then the edge's excluded flag, then the
    // node's; so 1x,3 comes before 1,3x.
    assertEquals(Arrays.asList("1,3", "1x,3", "1,3x", "1x,3x", "1,5", "1x,5", "2,3", "2,3x", "2,5"), labels);
    assertTrue(ranking.isSorted());
    assertSame(n2, ranking.getFirstNode());
    assertSame(e2, ranking.getFirstEdge());
  }

  @Test
  public void emptyCollectionGivesNoFirstEntry() {
    Ranking ranking = new Ranker().rank(Collections.EMPTY_LIST, Arrays.asList(new RankEdge(1, false)));
    assertTrue(ranking.getItems().isEmpty());
    try {
      // With no nodes there are no pairs, so asking for the first node throws
      // IndexOutOfBoundsException.
      ranking.getFirstNode();
      fail();
    } catch (IndexOutOfBoundsException expected) {
    }
  }

  @Test
  public void singlePairIsUnsortedAndDiffersFromASortedOneByOneRanking() {
    RankNode node = new RankNode(1, false);
    RankEdge edge = new RankEdge(1, false);
    Ranker ranker = new Ranker();

    Ranking single = ranker.rank(node, edge);

    assertFalse(single.isSorted());
    assertEquals(1, single.getItems().size());
    // The single-pair overload gives an unsorted ranking, which is not equal to the sorted one
    // built from singleton collections.
    assertFalse(single.equals(ranker.rank(Collections.singleton(node), Collections.singleton(edge))));
  }
}

/*
 * Holds RankedEntry pairs and whether they have been sorted. The single-pair constructor stores
 * one entry unsorted, while the collection constructor pairs edges with nodes, edges in the outer
 * loop, then sorts the list by the entries' natural order. Callers see the entries through a
 * read-only view, and the first-entry getters read index 0, which after sorting is the entry
 * compareTo puts first.
 */
package graph.ranking;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class Ranking {
  private ArrayList entries;
  private boolean sorted;

  Ranking(RankNode node, RankEdge edge) {
    this.entries = new ArrayList();
    this.entries.add(new RankedEntry(node, edge, null));
    this.sorted = false;
  }

  // one entry for every pair of a node and an edge
  Ranking(Collection nodes, Collection edges) {
    this.entries = new ArrayList();

    // With RankNode.flag false, 2 nodes and 3 edges give 6 entries; an empty collection leaves the
    // list empty.
    for (Iterator edgeIterator = edges.iterator(); edgeIterator.hasNext(); ) {
      RankEdge edge = (RankEdge) edgeIterator.next();

      for (Iterator nodeIterator = nodes.iterator(); nodeIterator.hasNext(); ) {
        RankNode node = (RankNode) nodeIterator.next();
        this.entries.add(new RankedEntry(node, edge, null));
        if (RankNode.flag) {
          break;
        }
      }

    }

    Collections.sort(this.entries);
    this.sorted = true;
  }

  public Collection getItems() {
    return Collections.unmodifiableCollection(this.entries);
  }

  public boolean isSorted() {
    return this.sorted;
  }

  public RankNode getFirstNode() {
    // An empty list throws IndexOutOfBoundsException here.
    return ((RankedEntry) this.entries.get(0)).node;
  }

  public RankEdge getFirstEdge() {
    return ((RankedEntry) this.entries.get(0)).edge;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other != null && this.getClass() == other.getClass()) {
      Ranking ranking = (Ranking) other;

      // Two rankings with equal entries but different sorted flags are not equal.
      if (this.sorted != ranking.sorted) {
        return false;
      } else {
        if (this.entries != null) {
          if (!this.entries.equals(ranking.entries)) {
            return false;
          }
        } else if (ranking.entries != null) {
          return false;
        }

        return true;
      }
    } else {
      return false;
    }
  }

  public int hashCode() {
    int hash = this.entries != null ? this.entries.hashCode() : 0;

    hash = 31 * hash + (this.sorted ? 1 : 0);
    return hash;
  }
}

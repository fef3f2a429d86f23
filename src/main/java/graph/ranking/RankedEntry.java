/*
 * Pairs one RankNode with one RankEdge and orders pairs by node rank, then by edge rank. Equality
 * and hashing use both parts' equals and hashCode and accept null parts, while compareTo reads
 * both ranks and so needs non-null parts on both sides.
 */
package graph.ranking;

import graph.util.Comparisons;

public final class RankedEntry implements Comparable {
    final RankNode node;
    final RankEdge edge;

    private RankedEntry(RankNode node, RankEdge edge) {
        this.node = node;
        this.edge = edge;
    }

    public RankNode getNode() {
        return this.node;
    }

    public RankEdge getEdge() {
        return this.edge;
    }

    public int compareTo(Object other) {
        RankedEntry entry = (RankedEntry)other;
        int result = Comparisons.compare(this.node.getRank(), entry.node.getRank());
        if(result != 0) {
            return result;
        } else {
            return Comparisons.compare(this.edge.getRank(), entry.edge.getRank());
        }
    }

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(other != null && this.getClass() == other.getClass()) {
            RankedEntry entry = (RankedEntry)other;
            if(this.edge != null) {
                if(!this.edge.equals(entry.edge)) {
                    return false;
                }
            } else if(entry.edge != null) {
                return false;
            }

            if(this.node != null) {
                if(!this.node.equals(entry.node)) {
                    return false;
                }
            } else if(entry.node != null) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    public int hashCode() {
        int hash = this.node != null?this.node.hashCode():0;
        // With a node hash of 2 and an edge hash of 5 the result is 31 * 2 + 5 = 67.
        hash = 31 * hash + (this.edge != null?this.edge.hashCode():0);
        return hash;
    }

    /**
     * Package entry point used by Ranking; the holder argument is not used, and Ranking passes
     * null.
     */
    RankedEntry(RankNode node, RankEdge edge, EntryHolder holder) {
        this(node, edge);
    }
}

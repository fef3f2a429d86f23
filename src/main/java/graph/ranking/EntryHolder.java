/*
 * Has no members; RankedEntry's package constructor takes one and ignores it.
 */
package graph.ranking;

class EntryHolder {
}

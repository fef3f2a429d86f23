/*
 * Holds one NodeList value and its neighbour links; null prev or next marks a list end.
 */
package app.reflect;

/**
 * One cell of a NodeList.
 */
public final class ListNode {
  Object value;
  ListNode prev;
  ListNode next;

  ListNode(Object value) {
    this.value = value;
  }

  public ListNode getNext() {
    return next;
  }

  public Object getValue() {
    return value;
  }
}

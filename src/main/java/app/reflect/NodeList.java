package app.reflect;

import graph.reflect.ListCursor;
import java.util.Arrays;
import java.util.Comparator;

/**
 * A doubly linked list of arbitrary values.
 */
public class NodeList {
  private ListNode head;
  private ListNode tail;
  private int size;

  public NodeList() {
  }

  /**
   * Copies other into new cells, so later changes to either list leave the other as it is.
   */
  public NodeList(NodeList other) {
    for (ListNode n = other.head; n != null; n = n.next) {
      add(n.value);
    }
  }

  public int size() {
    return size;
  }

  public ListNode getHead() {
    return head;
  }

  public ListNode getTail() {
    return tail;
  }

  public Object getFirst() {
    return head.value;
  }

  public void add(Object value) {
    if (tail == null) {
      head = tail = new ListNode(value);
      size = 1;
    } else {
      insertAfter(value, tail);
    }
  }

  /**
   * Inserts value so that it ends up at index; an index equal to the size appends.
   */
  public void add(int index, Object value) {
    if (index == size) {
      add(value);
    } else {
      insertBefore(value, cell(index));
    }
  }

  public Object get(int index) {
    return cell(index).value;
  }

  public ListNode insertBefore(Object value, ListNode ref) {
    ListNode n = new ListNode(value);
    n.next = ref;
    n.prev = ref.prev;
    if (ref.prev == null) {
      head = n;
    } else {
      ref.prev.next = n;
    }
    ref.prev = n;
    size++;
    return n;
  }

  public ListNode insertAfter(Object value, ListNode ref) {
    ListNode n = new ListNode(value);
    n.prev = ref;
    n.next = ref.next;
    if (ref.next == null) {
      tail = n;
    } else {
      ref.next.prev = n;
    }
    ref.next = n;
    size++;
    return n;
  }

  /**
   * Removes the first cell whose value is value itself; returns whether there was one.
   */
  public boolean remove(Object value) {
    for (ListNode n = head; n != null; n = n.next) {
      if (n.value == value) {
        if (n.prev == null) {
          head = n.next;
        } else {
          n.prev.next = n.next;
        }
        if (n.next == null) {
          tail = n.prev;
        } else {
          n.next.prev = n.prev;
        }
        size--;
        return true;
      }
    }
    return false;
  }

  /**
   * Stable sort: values that compare equal keep their order.
   */
  public void sort(Comparator comparator) {
    Object[] values = new Object[size];
    int i = 0;
    for (ListNode n = head; n != null; n = n.next) {
      values[i++] = n.value;
    }
    Arrays.sort(values, comparator);
    i = 0;
    for (ListNode n = head; n != null; n = n.next) {
      n.value = values[i++];
    }
  }

  public ListCursor cursor() {
    return new ListCursor() {
      private ListNode cell = head;

      public boolean ok() {
        return cell != null;
      }

      public void next() {
        cell = cell.next;
      }

      public Object current() {
        return cell.value;
      }
    };
  }

  private ListNode cell(int index) {
    ListNode n = head;
    for (int i = 0; i < index; i++) {
      n = n.next;
    }
    return n;
  }
}

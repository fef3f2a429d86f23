/*
 * Returns -1, 0 or 1 by plain comparisons, so no subtraction can overflow.
 */
package graph.util;

/**
 * Three-way comparison of ranks.
 */
public final class Comparisons {
  private Comparisons() {
  }

  public static int compare(int first, int second) {
    return first < second ? -1 : (first > second ? 1 : 0);
  }
}

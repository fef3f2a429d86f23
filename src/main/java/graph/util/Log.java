package graph.util;

/**
 * Writes warnings to standard error.
 */
public final class Log {
  private Log() {
  }

  public static void warn(String msg) {
    System.err.println(msg);
  }
}

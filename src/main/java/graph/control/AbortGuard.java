package graph.control;

import java.util.concurrent.CancellationException;

/**
 * Cancellation check for a running job: check throws once the running thread has been interrupted.
 */
public final class AbortGuard {
  private AbortGuard() {
  }

  public static AbortGuard of(Object graph) {
    return new AbortGuard();
  }

  public void check() {
    if (Thread.currentThread().isInterrupted()) {
      throw new CancellationException();
    }
  }
}

/*
 * Wraps an optional cause as a checked exception and keeps one static enabled flag. Class
 * initialization flips the flag from false to true, so it reads enabled until setEnabled changes
 * it.
 */
package com.intellij.reporting;

import app.reflect.FlowException;

public class TrackedException extends Exception {

  private static boolean enabled = false;

  static {
      if (TrackedException.isDisabled()) {
          TrackedException.setEnabled(true);
      }
  }

  public TrackedException(Throwable t) {
      super(t);
  }

  public TrackedException() {

  }

  public static void setEnabled(boolean b) {
      TrackedException.enabled = b;
  }

  public static boolean isEnabled() {
      return TrackedException.enabled;
  }

  public static boolean isDisabled() {
      // The result is the inverse of isEnabled; a FlowException caught here is rethrown unchanged
      // through unwrap.
      boolean current = TrackedException.isEnabled();

      try {
          if (current) {
              return false;
          } else {
              return true;
          }
      } catch (FlowException e) {
          throw unwrap(e);
      }
  }

  private static FlowException unwrap(FlowException e) {
      return e;
  }

}

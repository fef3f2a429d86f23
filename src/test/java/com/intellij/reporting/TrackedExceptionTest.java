/*
 * Checks the static switch is enabled once the class is loaded, that isDisabled reads as its
 * inverse, and restores it in finally so later tests see it on.
 */
package com.intellij.reporting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TrackedExceptionTest {
  @Test
  public void switchIsOnAfterLoadAndFollowsSetEnabled() {
    assertTrue(TrackedException.isEnabled());
    assertFalse(TrackedException.isDisabled());
    try {
      TrackedException.setEnabled(false);
      assertTrue(TrackedException.isDisabled());
    } finally {
      TrackedException.setEnabled(true);
    }
  }
}

/*
 * Checks the static message is null at first and reads back a set value; finally resets it for
 * later tests.
 */
package com.intellij.D.r;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class LogTest {
  @Test
  public void messageIsNullUntilSet() {
    assertNull(Log.getMessage());
    try {
      Log.setMessage("hello");
      assertEquals("hello", Log.getMessage());
    } finally {
      Log.setMessage(null);
    }
  }
}

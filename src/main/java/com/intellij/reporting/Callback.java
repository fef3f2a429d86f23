/*
 * Defines a single handler that receives an event together with its result.
 */
package com.intellij.reporting;

import com.intellij.support.event.Event;
import com.intellij.support.result.Result;

public interface Callback {
  void handle(Event event, Result result);
}

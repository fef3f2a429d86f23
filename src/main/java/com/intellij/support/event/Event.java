/*
 * An empty event type with no state or behaviour of its own.
 */
package com.intellij.support.event;

public class Event {
}

/*
 * An empty result type with no state or behaviour of its own.
 */
package com.intellij.support.result;

public class Result {
}

/*
 * Declares an empty factory type; Log stores an instance of it.
 */
package com.intellij.D.r;

public interface LogFactory {
}

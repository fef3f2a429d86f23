/*
 * Package-private LogFactory implementation that Log installs as its default FACTORY value.
 */
package com.intellij.D.r;

class SimpleFactory implements LogFactory {

}

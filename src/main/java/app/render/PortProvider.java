package app.render;

/**
 * Gives the ports of a node. A component of a generic node realizer configuration.
 */
public interface PortProvider {
}

package app.render;

/**
 * Changes a node's bounds. A component of a generic node realizer configuration.
 */
public interface BoundsHandler {
}

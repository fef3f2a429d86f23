package app.render;

/**
 * Handles a node's selection. A component of a generic node realizer configuration.
 */
public interface SelectionHandler {
}

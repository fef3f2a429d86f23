package app.render;

/**
 * Handles a node's labels. A component of a generic node realizer configuration.
 */
public interface LabelHandler {
}

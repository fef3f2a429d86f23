package app.render;

/**
 * Gives a node's style. A component of a generic node realizer configuration.
 */
public interface StyleHandler {
}

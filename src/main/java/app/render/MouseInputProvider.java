package app.render;

/**
 * Handles mouse input on a node. A component of a generic node realizer configuration.
 */
public interface MouseInputProvider {
}

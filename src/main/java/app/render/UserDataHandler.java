package app.render;

/**
 * Copies and stores a node's user data. A component of a generic node realizer configuration.
 */
public interface UserDataHandler {
}

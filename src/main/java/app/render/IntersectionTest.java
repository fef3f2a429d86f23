package app.render;

/**
 * Finds where a line meets a node's outline. A component of a generic node realizer configuration.
 */
public interface IntersectionTest {
}

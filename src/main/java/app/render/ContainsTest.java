package app.render;

/**
 * Tells whether a point lies inside a node. A component of a generic node realizer configuration.
 */
public interface ContainsTest {
}

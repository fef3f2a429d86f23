package app.render;

/**
 * Works out a node's bounds. A component of a generic node realizer configuration.
 */
public interface BoundsCalculator {
}

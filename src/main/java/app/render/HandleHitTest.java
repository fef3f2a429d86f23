package app.render;

/**
 * Tells which handle of a node lies at a point. A component of a generic node realizer configuration.
 */
public interface HandleHitTest {
}

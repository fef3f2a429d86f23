package app.render;

/**
 * Paints a node's handles. A component of a generic node realizer configuration.
 */
public interface HandlePainter {
}

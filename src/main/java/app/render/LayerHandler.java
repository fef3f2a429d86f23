package app.render;

/**
 * Places a node on a layer. A component of a generic node realizer configuration.
 */
public interface LayerHandler {
}

package app.render.edit;

/**
 * Gives the editor of a node. A component of a generic node realizer configuration.
 */
public interface EditorProvider {
}

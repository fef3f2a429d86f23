package app.render;

/**
 * Updates a realizer when its configuration is set.
 */
public interface UpdateHandler {

	void update(NodeRealizer r);

}

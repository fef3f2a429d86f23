package app.render;

/**
 * A generic node realizer: its components come from a configuration of the registry.
 */
public class NodeRealizer {

	private static GenericNodeRealizerRegistry factory;

	RealizerConfiguration configuration;

	public NodeRealizer() {
		configuration = getFactory().getDefaultConfiguration();
	}

	/**
	 * The registry of named configurations, created on first use.
	 */
	public static GenericNodeRealizerRegistry getFactory() {
		if (factory == null) {
			factory = new GenericNodeRealizerRegistry(null);
		}
		return factory;
	}

	/**
	 * Drops cached geometry. This realizer caches none, so there is nothing to drop.
	 */
	void invalidate() {
	}

	/**
	 * Requests a repaint. This library has no display, so it does nothing.
	 */
	void repaint() {
	}

}

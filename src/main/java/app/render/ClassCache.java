package app.render;

/**
 * Takes a profile of components, and caches the component classes that profiles are keyed by.
 */
public class ClassCache {

	static Class bendHandlerClass;
	static Class pathCalculatorClass;
	static Class edgeStyleClass;
	static Class nodeStyleClass;
	static Class labelStyleClass;
	static Class portStyleClass;
	static Class routeStyleClass;
	static Class viewStateClass;
	static Class layoutStateClass;
	static Class gridStateClass;
	static Class edgeStateClass;
	static Class nodeStateClass;
	static Class renderStateClass;
	static Class selectionStateClass;
	static Class connectorClass;
	static Class routerClass;

	private static ProfileRegistry registry;

	private Profile profile;

	public ClassCache() {
		profile = getProfileRegistry().getDefaultProfile();
	}

	/**
	 * The registry of named profiles, created on first use.
	 */
	public static ProfileRegistry getProfileRegistry() {
		if (registry == null) {
			registry = new ProfileRegistry(null);
		}
		return registry;
	}

	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	static Profile getProfile(ClassCache c) {
		return c.profile;
	}

	static void setProfile(ClassCache c, Profile p) {
		c.profile = p;
	}

	/**
	 * Redisplays after a profile change. This library has no display, so it does nothing.
	 */
	void refresh() {
	}

}

package app.render;

import D.F.*;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Registry of named profiles, each holding one component instance per
 * component type. Profiles can be registered, queried by component type
 * and applied to a graph.
 */
public final class ProfileRegistry {
	/**
	 * Not stored in profiles, so getProfileNames never lists it and applyProfile, get and
	 * removeProfile cannot reach it by name.
	 */
	private final Profile defaultProfile;
	Map profiles;
	Set profileNames;

	/**
	 * Creates a new profile registry whose default profile holds the default
	 * path calculator and bend handler.
	 */
	private ProfileRegistry() {
		defaultProfile = new Profile("DEFAULT");
		defaultProfile.pathCalculator = new DefaultPathCalculator();
		defaultProfile.bendHandler = new DefaultBendHandler();
		profiles = new HashMap();
		// A read-only view over the live key set: later loadProfile and removeProfile calls show
		// through it without copying, and callers cannot add or remove names through it.
		profileNames = Collections.unmodifiableSet(profiles.keySet());
	}

	/**
	 * Creates a map holding new default instances of the two required
	 * components, keyed by their class.
	 *
	 * @return A map containing the default components by class type
	 */
	public Map createDefaultMap() {
		// Each call builds new component instances, so two returned maps never share a component.
		Map componentMap = new HashMap();
		// Each class key is loaded on first use and kept in its ClassCache field, so later lookups
		// reuse it.
		componentMap.put(ClassCache.bendHandlerClass != null
				? ClassCache.bendHandlerClass
				: (ClassCache.bendHandlerClass = ClassCache.loadClass("D.F.BendHandler")), new DefaultBendHandler());
		componentMap.put(ClassCache.pathCalculatorClass != null
				? ClassCache.pathCalculatorClass
				: (ClassCache.pathCalculatorClass = ClassCache.loadClass("D.F.PathCalculator")), new DefaultPathCalculator());
		return componentMap;
	}

	/**
	 * Applies a named profile to a graph and refreshes it, unless the profile
	 * is already in use there.
	 *
	 * @param graph The graph to apply the profile to
	 * @param profileName The name of the profile to apply
	 *
	 * @throws IllegalArgumentException if no profile is registered under the name
	 */
	public void applyProfile(ClassCache graph, String profileName) {
		// An unknown or null name finds nothing and is rejected below.
		Profile profile = (Profile) profiles.get(profileName);

		if (profile == null)
			throw new IllegalArgumentException();

		// Compared by identity, so applying the profile a graph already uses does nothing and
		// causes no refresh.
		if (ClassCache.getProfile(graph) != profile) {
			ClassCache.setProfile(graph, profile);

			// The selection component is applied before the refresh, and skipped when the profile
			// has none.
			if (ClassCache.getProfile(graph).selectionState != null)
				ClassCache.getProfile(graph).selectionState.apply(graph);

			graph.refresh();

			if (Node.enabled)
				throw new IllegalArgumentException();
		}
	}

	/**
	 * Loads a named profile from a map of component class types to instances.
	 * The components are extracted from the map and stored in a new Profile
	 * instance registered under the given name.
	 *
	 * @param profileName The name to register the profile under
	 * @param componentMap The map of component class types to instances
	 */
	public void loadProfile(String profileName, Map componentMap) {
		// Lookups use the exact class as key, so a component stored under a subclass or another
		// key is not found. Components missing from the map stay null; only the two checked below
		// are required.
		Profile profile = new Profile(profileName);
		profile.edgeStyle = (EdgeStyle) componentMap.get(ClassCache.edgeStyleClass != null
				? ClassCache.edgeStyleClass
				: (ClassCache.edgeStyleClass = ClassCache.loadClass("D.F.EdgeStyle")));
		profile.nodeStyle = (NodeStyle) componentMap.get(ClassCache.nodeStyleClass != null
				? ClassCache.nodeStyleClass
				: (ClassCache.nodeStyleClass = ClassCache.loadClass("D.F.NodeStyle")));
		profile.labelStyle = (LabelStyle) componentMap.get(ClassCache.labelStyleClass != null
				? ClassCache.labelStyleClass
				: (ClassCache.labelStyleClass = ClassCache.loadClass("D.F.LabelStyle")));
		profile.portStyle = (PortStyle) componentMap.get(ClassCache.portStyleClass != null
				? ClassCache.portStyleClass
				: (ClassCache.portStyleClass = ClassCache.loadClass("D.F.PortStyle")));
		profile.routeStyle = (RouteStyle) componentMap.get(ClassCache.routeStyleClass != null
				? ClassCache.routeStyleClass
				: (ClassCache.routeStyleClass = ClassCache.loadClass("D.F.RouteStyle")));
		profile.pathCalculator = (PathCalculator) componentMap.get(ClassCache.pathCalculatorClass != null
				? ClassCache.pathCalculatorClass
				: (ClassCache.pathCalculatorClass = ClassCache.loadClass("D.F.PathCalculator")));
		profile.viewState = (ViewState) componentMap.get(ClassCache.viewStateClass != null
				? ClassCache.viewStateClass
				: (ClassCache.viewStateClass = ClassCache.loadClass("D.F.ViewState")));
		profile.layoutState = (LayoutState) componentMap.get(ClassCache.layoutStateClass != null
				? ClassCache.layoutStateClass
				: (ClassCache.layoutStateClass = ClassCache.loadClass("D.F.LayoutState")));
		profile.gridState = (GridState) componentMap.get(ClassCache.gridStateClass != null
				? ClassCache.gridStateClass
				: (ClassCache.gridStateClass = ClassCache.loadClass("D.F.GridState")));
		profile.edgeState = (EdgeState) componentMap.get(ClassCache.edgeStateClass != null
				? ClassCache.edgeStateClass
				: (ClassCache.edgeStateClass = ClassCache.loadClass("D.F.EdgeState")));
		profile.bendHandler = (BendHandler) componentMap.get(ClassCache.bendHandlerClass != null
				? ClassCache.bendHandlerClass
				: (ClassCache.bendHandlerClass = ClassCache.loadClass("D.F.BendHandler")));
		profile.nodeState = (NodeState) componentMap.get(ClassCache.nodeStateClass != null
				? ClassCache.nodeStateClass
				: (ClassCache.nodeStateClass = ClassCache.loadClass("D.F.NodeState")));
		profile.renderState = (RenderState) componentMap.get(ClassCache.renderStateClass != null
				? ClassCache.renderStateClass
				: (ClassCache.renderStateClass = ClassCache.loadClass("D.F.RenderState")));
		profile.selectionState = (SelectionState) componentMap.get(ClassCache.selectionStateClass != null
				? ClassCache.selectionStateClass
				: (ClassCache.selectionStateClass = ClassCache.loadClass("D.F.SelectionState")));
		profile.connector = (Connector) componentMap.get(ClassCache.connectorClass != null
				? ClassCache.connectorClass
				: (ClassCache.connectorClass = ClassCache.loadClass("D.F.Connector")));
		profile.router = (Router) componentMap.get(ClassCache.routerClass != null
				? ClassCache.routerClass
				: (ClassCache.routerClass = ClassCache.loadClass("D.F.Router")));

		// Both checks run before the put, so a failed load leaves the registry unchanged and keeps
		// any earlier profile of that name.
		if (profile.pathCalculator == null)
			throw new IllegalArgumentException("Need PathCalculator instance!");

		if (profile.bendHandler == null)
			throw new IllegalArgumentException("Need BendHandler instance!");

		// An existing name is replaced by a new Profile object. Because applyProfile compares by
		// identity, applying that name to a graph that used the old entry applies it again.
		profiles.put(profileName, profile);
	}

	/**
	 * Retrieves a specific component from the named profile.
	 *
	 * @param profileName The name of the profile
	 * @param componentType The class type of the component to retrieve
	 *
	 * @return The component instance, or null if not found
	 */
	public Object get(String profileName, Class componentType) {
		// An unknown name and an unknown component type both give null, so null does not tell them
		// apart.
		Profile profile = (Profile) profiles.get(profileName);

		if (profile == null)
			return null;

		// Only an exact class match is returned. A subclass or supertype of a component class
		// falls through to null.
		if (componentType == (ClassCache.edgeStyleClass != null ? ClassCache.edgeStyleClass : (ClassCache.edgeStyleClass = ClassCache.loadClass("D.F.EdgeStyle"))))
			return profile.edgeStyle;

		if (componentType == (ClassCache.nodeStyleClass != null ? ClassCache.nodeStyleClass : (ClassCache.nodeStyleClass = ClassCache.loadClass("D.F.NodeStyle"))))
			return profile.nodeStyle;

		if (componentType == (ClassCache.labelStyleClass != null ? ClassCache.labelStyleClass : (ClassCache.labelStyleClass = ClassCache.loadClass("D.F.LabelStyle"))))
			return profile.labelStyle;

		if (componentType == (ClassCache.portStyleClass != null ? ClassCache.portStyleClass : (ClassCache.portStyleClass = ClassCache.loadClass("D.F.PortStyle"))))
			return profile.portStyle;

		if (componentType == (ClassCache.routeStyleClass != null ? ClassCache.routeStyleClass : (ClassCache.routeStyleClass = ClassCache.loadClass("D.F.RouteStyle"))))
			return profile.routeStyle;

		if (componentType == (ClassCache.pathCalculatorClass != null ? ClassCache.pathCalculatorClass : (ClassCache.pathCalculatorClass = ClassCache.loadClass("D.F.PathCalculator"))))
			return profile.pathCalculator;

		if (componentType == (ClassCache.viewStateClass != null ? ClassCache.viewStateClass : (ClassCache.viewStateClass = ClassCache.loadClass("D.F.ViewState"))))
			return profile.viewState;

		if (componentType == (ClassCache.layoutStateClass != null ? ClassCache.layoutStateClass : (ClassCache.layoutStateClass = ClassCache.loadClass("D.F.LayoutState"))))
			return profile.layoutState;

		if (componentType == (ClassCache.gridStateClass != null ? ClassCache.gridStateClass : (ClassCache.gridStateClass = ClassCache.loadClass("D.F.GridState"))))
			return profile.gridState;

		if (componentType == (ClassCache.edgeStateClass != null ? ClassCache.edgeStateClass : (ClassCache.edgeStateClass = ClassCache.loadClass("D.F.EdgeState"))))
			return profile.edgeState;

		if (componentType == (ClassCache.bendHandlerClass != null ? ClassCache.bendHandlerClass : (ClassCache.bendHandlerClass = ClassCache.loadClass("D.F.BendHandler"))))
			return profile.bendHandler;

		if (componentType == (ClassCache.nodeStateClass != null ? ClassCache.nodeStateClass : (ClassCache.nodeStateClass = ClassCache.loadClass("D.F.NodeState"))))
			return profile.nodeState;

		if (componentType == (ClassCache.renderStateClass != null ? ClassCache.renderStateClass : (ClassCache.renderStateClass = ClassCache.loadClass("D.F.RenderState"))))
			return profile.renderState;

		if (componentType == (ClassCache.selectionStateClass != null ? ClassCache.selectionStateClass : (ClassCache.selectionStateClass = ClassCache.loadClass("D.F.SelectionState"))))
			return profile.selectionState;

		if (componentType == (ClassCache.connectorClass != null ? ClassCache.connectorClass : (ClassCache.connectorClass = ClassCache.loadClass("D.F.Connector"))))
			return profile.connector;

		if (componentType == (ClassCache.routerClass != null ? ClassCache.routerClass : (ClassCache.routerClass = ClassCache.loadClass("D.F.Router"))))
			return profile.router;

		return null;
	}

	/**
	 * Returns the default profile.
	 */
	Profile getDefaultProfile() {
		return defaultProfile;
	}

	/**
	 * Returns the set of all registered profile names.
	 */
	public Set getProfileNames() {
		return profileNames;
	}

	/**
	 * Removes a profile from the registry by name.
	 */
	public void removeProfile(String profileName) {
		// Removing a name that is not registered does nothing.
		profiles.remove(profileName);
	}

	ProfileRegistry(ProfileRegistryTag tag) {
		this();
	}
}

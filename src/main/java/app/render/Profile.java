package app.render;

import D.F.*;

/**
 * A named set of components, one per component type; a missing component is null.
 */
final class Profile {

	final String name;
	EdgeStyle edgeStyle;
	NodeStyle nodeStyle;
	LabelStyle labelStyle;
	PortStyle portStyle;
	RouteStyle routeStyle;
	PathCalculator pathCalculator;
	ViewState viewState;
	LayoutState layoutState;
	GridState gridState;
	EdgeState edgeState;
	BendHandler bendHandler;
	NodeState nodeState;
	RenderState renderState;
	SelectionState selectionState;
	Connector connector;
	Router router;

	Profile(String name) {
		this.name = name;
	}

}

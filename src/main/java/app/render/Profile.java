package app.render;

import D.F.*;

/**
 * A named set of components, one per component type; a missing component is null.
 */
final class Profile {

	final String name;
	FJ edgeStyle;
	lC nodeStyle;
	gu labelStyle;
	pW portStyle;
	_A routeStyle;
	pb pathCalculator;
	rQ viewState;
	gV layoutState;
	r8 gridState;
	lr edgeState;
	Kl bendHandler;
	__ nodeState;
	KS renderState;
	xy selectionState;
	g2 connector;
	F0 router;

	Profile(String name) {
		this.name = name;
	}

}

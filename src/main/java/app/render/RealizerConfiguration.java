/*
 * Groups the components a NodeRealizer draws from under one name, one field per component
 * interface. A NodeRealizer takes the registry's default configuration when it is constructed.
 */
package app.render;

import app.render.edit.EditorProvider;

/**
 * A named set of components for generic node realizers; a missing component is null.
 */
final class RealizerConfiguration {

	final String name;
	/**
	 * Only name is final; each component stays null until code in this package sets it.
	 */
	Painter painter;
	ContainsTest containsTest;
	IntersectionTest intersectionTest;
	HandlePainter handlePainter;
	HandleHitTest handleHitTest;
	BoundsHandler boundsHandler;
	BoundsCalculator boundsCalculator;
	LayerHandler layerHandler;
	PortProvider portProvider;
	SizeConstraintProvider sizeConstraintProvider;
	MouseInputProvider mouseInputProvider;
	EditorProvider editorProvider;
	UserDataHandler userDataHandler;
	UpdateHandler updateHandler;
	LabelHandler labelHandler;
	SelectionHandler selectionHandler;
	StyleHandler styleHandler;

	RealizerConfiguration(String name) {
		this.name = name;
	}

}

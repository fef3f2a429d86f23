package app.render;

import D.geom.Vector2;

/**
 * The smallest and the largest size of a node.
 */
public interface SizeConstraintProvider {

	Vector2 getMin();

	Vector2 getMax();

}

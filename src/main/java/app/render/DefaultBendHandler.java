package app.render;

import D.F.BendHandler;

/**
 * The bend handler of the default profile.
 */
class DefaultBendHandler implements BendHandler {
}

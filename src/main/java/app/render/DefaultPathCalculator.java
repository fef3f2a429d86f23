package app.render;

import D.F.PathCalculator;

/**
 * The path calculator of the default profile.
 */
class DefaultPathCalculator implements PathCalculator {
}

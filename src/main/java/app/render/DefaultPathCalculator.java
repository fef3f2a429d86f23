package app.render;

import D.F.pb;

/**
 * The path calculator of the default profile.
 */
class DefaultPathCalculator implements pb {
}

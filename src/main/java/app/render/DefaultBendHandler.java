package app.render;

import D.F.Kl;

/**
 * The bend handler of the default profile.
 */
class DefaultBendHandler implements Kl {
}

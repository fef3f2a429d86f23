package app.render;

/**
 * Marks the package's constructor of ProfileRegistry.
 */
final class ProfileRegistryTag {
}

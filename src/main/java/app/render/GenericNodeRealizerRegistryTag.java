package app.render;

/**
 * Marks the package's constructor of GenericNodeRealizerRegistry.
 */
final class GenericNodeRealizerRegistryTag {
}

package app.render;

/**
 * Marks the package's constructor of PainterAdapter.
 */
final class PainterAdapterTag {
}

package app.render;

/**
 * Has a smallest and a largest size.
 */
public interface Bounded extends SizeConstraintProvider {
}

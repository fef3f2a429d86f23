package app.render;

/**
 * The shape of a view.
 */
public class Shape {
}

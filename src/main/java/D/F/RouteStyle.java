package D.F;

/**
 * The route style component of a profile.
 */
public interface RouteStyle {
}

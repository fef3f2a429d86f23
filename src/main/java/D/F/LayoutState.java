package D.F;

/**
 * The layout state component of a profile.
 */
public interface LayoutState {
}

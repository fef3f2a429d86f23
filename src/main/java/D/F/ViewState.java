package D.F;

/**
 * The view state component of a profile.
 */
public interface ViewState {
}

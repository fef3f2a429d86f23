package D.F;

/**
 * The edge state component of a profile.
 */
public interface EdgeState {
}

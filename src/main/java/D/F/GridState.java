package D.F;

/**
 * The grid state component of a profile.
 */
public interface GridState {
}

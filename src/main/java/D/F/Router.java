package D.F;

/**
 * The router component of a profile.
 */
public interface Router {
}

package D.F;

/**
 * The path calculator component of a profile.
 */
public interface PathCalculator {
}

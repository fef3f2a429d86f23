package D.F;

/**
 * The connector component of a profile.
 */
public interface Connector {
}

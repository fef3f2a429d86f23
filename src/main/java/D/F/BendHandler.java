package D.F;

/**
 * The bend handler component of a profile.
 */
public interface BendHandler {
}

package D.F;

/**
 * The edge style component of a profile.
 */
public interface EdgeStyle {
}

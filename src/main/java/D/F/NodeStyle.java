package D.F;

/**
 * The node style component of a profile.
 */
public interface NodeStyle {
}

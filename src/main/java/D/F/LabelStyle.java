package D.F;

/**
 * The label style component of a profile.
 */
public interface LabelStyle {
}

package D.F;

/**
 * The port style component of a profile.
 */
public interface PortStyle {
}

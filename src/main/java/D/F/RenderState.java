package D.F;

/**
 * The render state component of a profile.
 */
public interface RenderState {
}

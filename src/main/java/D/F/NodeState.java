package D.F;

/**
 * The node state component of a profile.
 */
public interface NodeState {
}

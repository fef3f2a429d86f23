package graph.propagation;

/**
 * Mode switch read by the solver parts; it is never set, so it stays 0.
 */
final class ControlFlags {
  static int mode;
}

package app.core;

/**
 * ComputeState describes the current state of a computation.
 */
public enum ComputeState {
  /**
   * Constants in order of progress; RECURSION_WAS_DETECTED marks a computation that re-entered
   * itself.
   */
  NOT_COMPUTED,
  COMPUTING,
  RECURSION_WAS_DETECTED
}

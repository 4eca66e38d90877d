package app.core;

import java.util.List;

/**
 * An {@code Exception} that carries a list of errors.
 */
public class ErrorListException extends Exception {

  public final List errors;

  /**
   * Stores the caller's list itself, so later changes to it show through errors.
   */
  public ErrorListException(List errors) {
    super();
    this.errors = errors;
  }
}

/*
 * Unchecked exception that carries only a message, with no cause attached.
 */
package app.core;

public final class ShimException extends RuntimeException {
  public ShimException(String message) {
    super(message);
  }
}

/*
 * Wraps one RuntimeException in a public final field set at construction.
 */
package app.core;

public final class ExceptionHolder {

   public final RuntimeException exception;

   public ExceptionHolder(final RuntimeException exception) {
      this.exception = exception;
   }
}

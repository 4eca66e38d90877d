/*
 * Wraps a Throwable as a failure value, with a shared EMPTY instance built around a
 * FallbackThrowable.
 */
package app.core;

public final class Failure2 {
    public static final Failure2 EMPTY = new Failure2(new FallbackThrowable(1));
    public final Throwable exception;

    public Failure2(Throwable exception) {
        boolean captureCauses = FutureBase.GENERATE_CAUSES;
        // getClass throws NullPointerException on a null argument, so null is rejected before it
        // is stored.
        exception.getClass();
        this.exception = exception;
    }
}

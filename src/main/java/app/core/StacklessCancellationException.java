/*
 * Provides one shared CancellationException whose stack-trace capture installs
 * EmptyStackTrace.elements instead of recording the call stack.
 */
package app.core;

import java.util.concurrent.CancellationException;

public final class StacklessCancellationException extends CancellationException {
    public static final StacklessCancellationException INSTANCE = new StacklessCancellationException();

    @Override
    public final Throwable fillInStackTrace() {
        // Throwable's constructor calls fillInStackTrace, so INSTANCE already carries this trace
        // once the class is initialised.
        setStackTrace(EmptyStackTrace.elements);
        return this;
    }
}

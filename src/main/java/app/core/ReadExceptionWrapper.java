/*
 * Carries a read exception along with the level given to IndexedException, checking the throwable
 * for null before storing it.
 */
package app.core;

public final class ReadExceptionWrapper extends IndexedException {
    public final Throwable readException;

    public ReadExceptionWrapper(int level, Throwable th) {
        super(level);
        NullChecks.checkNotNullParameter(th, "readException");
        this.readException = th;
    }
}

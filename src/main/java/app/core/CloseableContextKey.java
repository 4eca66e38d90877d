/*
 * Abstract dispatcher that is also Closeable; class loading checks that TaskDispatcher.KEY is
 * non-null.
 */
package app.core;

import java.io.Closeable;

public abstract class CloseableContextKey extends TaskDispatcher implements Closeable
{
    static {
        Intrinsics.checkNotNullParameter(TaskDispatcher.KEY, "baseKey");
    }
}

/*
 * Three-argument Kotlin function that ignores its arguments and returns null; INSTANCE is the
 * shared copy, and 3 is its arity.
 */
package app.core;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function3;

public final class NullFunction extends Lambda implements Function3 {
    public static final NullFunction INSTANCE = new NullFunction(3);

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        return null;
    }

    public NullFunction(int arity) {
        super(arity);
    }
}

package app.core;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument function that always returns null. Both shared instances behave the same, because
 * the constructor ignores its variant argument and always passes arity 0.
 */
public final class NullSupplier extends Lambda implements Function0
{
    public static final NullSupplier ALT_INSTANCE;
    public static final NullSupplier NULL_INSTANCE;

    static {
        NULL_INSTANCE = new NullSupplier(0);
        ALT_INSTANCE = new NullSupplier(1);
    }

    public NullSupplier(final int variant) {
        super(0);
    }

    @Override
    public final Object invoke() {
        return null;
    }
}

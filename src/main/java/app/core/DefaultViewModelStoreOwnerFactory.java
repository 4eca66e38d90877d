/*
 * A no-argument function whose every call returns null; the shared INSTANCE lets callers pass it
 * without allocating a new object.
 */
package app.core;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class DefaultViewModelStoreOwnerFactory extends Lambda implements Function0 {
    public static final DefaultViewModelStoreOwnerFactory INSTANCE = new DefaultViewModelStoreOwnerFactory(0);

    @Override
    public final Object invoke() {
        return null;
    }

    public DefaultViewModelStoreOwnerFactory(int arity) {
        super(arity);
    }
}

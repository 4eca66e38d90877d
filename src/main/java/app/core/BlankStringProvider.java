/*
 * A one-argument function object that maps every value parameter descriptor to the empty string;
 * INSTANCE is a shared copy with arity 1.
 */
package app.core;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;

public final class BlankStringProvider extends Lambda implements Function1 {
    public static final BlankStringProvider INSTANCE = new BlankStringProvider(1);

    @Override
    public final Object invoke(Object obj) {
        // The cast still throws ClassCastException for other argument types, even though the
        // result ignores the argument.
        ValueParameterDescriptor descriptor = (ValueParameterDescriptor) obj;
        return "";
    }

    public BlankStringProvider(int arity) {
        super(arity);
    }
}

/*
 * A shared one-argument function that requires a FunctionDescriptor and maps it to null.
 */
package app.core;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;

public final class NullDescriptorMapper2 extends Lambda implements Function1 {
    public static final NullDescriptorMapper2 INSTANCE = new NullDescriptorMapper2(1);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-descriptor argument fails the cast with ClassCastException, and a null argument
        // fails the not-null check before null is returned.
        Intrinsics.checkNotNullParameter((FunctionDescriptor) obj, "$this$null");
        return null;
    }

    public NullDescriptorMapper2(int arity) {
        super(arity);
    }
}

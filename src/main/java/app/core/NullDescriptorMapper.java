/*
 * A one-argument function that accepts a FunctionDescriptor and always returns null. A receiver
 * that is not a FunctionDescriptor fails the cast with ClassCastException, and a null receiver
 * fails the checkNotNullParameter check. One shared instance is exposed as INSTANCE.
 */
package app.core;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;

public final class NullDescriptorMapper extends Lambda
 implements Function1 {
    /**
     * Created with arity 1 to match the single-parameter invoke.
     */
    public static final NullDescriptorMapper INSTANCE = new NullDescriptorMapper(1);

    public NullDescriptorMapper(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object receiver) {
        FunctionDescriptor qualify = (FunctionDescriptor) receiver;
        Intrinsics.checkNotNullParameter(qualify, "$this$null");
        return null;
    }
}

/*
 * A zero-argument function that returns the receiver parameter descriptor given at construction.
 * Each call returns that same object, and the int constructor argument is ignored.
 */
package app.core;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;

public final class ReceiverDescriptorGetter extends Lambda implements Function0 {
    public final ReceiverParameterDescriptor receiverParameter;

    public ReceiverDescriptorGetter(ReceiverParameterDescriptor receiverParameterDescriptor, int i) {
        super(0);
        this.receiverParameter = receiverParameterDescriptor;
    }

    @Override
    public final Object invoke() {
        return this.receiverParameter;
    }
}

/*
 * Descriptor visitor that rejects every constructor descriptor: after null checks on the
 * descriptor and its data, it throws IllegalStateException naming the descriptor. Other visits
 * follow the base class.
 */
package app.core;

import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;

public final class NoConstructorVisitor extends DescriptorVisitorBase {
    @Override
    public final Object visitConstructorDescriptor(ConstructorDescriptor constructorDescriptor, Object obj) {
        // Data that is not a Unit2 fails this cast before the null checks run.
        Unit2 unit = (Unit2) obj;
        Intrinsics.checkNotNullParameter(constructorDescriptor, "descriptor");
        Intrinsics.checkNotNullParameter(unit, "data");
        throw new IllegalStateException("No constructors should appear here: " + constructorDescriptor);
    }

    public NoConstructorVisitor(DescriptorWalker walker) {
        super(walker);
    }

}

/*
 * One-argument function whose behavior is chosen by kind. With kind 0, it treats the argument as a
 * refiner, null-checks the stored descriptor and returns null. With any other kind, it returns a
 * Boolean built from the type's classifier and the stored descriptor.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;

public final class TypeParameterFilter extends LambdaBase implements Function1 {
    public final int kind;
    public final BaseDescriptor descriptor;
    
    public TypeParameterFilter(BaseDescriptor descriptor, int kind) {
        super(1);
        this.kind = kind;
        this.descriptor = descriptor;
    }
    
    @Override
    public final Object invoke(Object p0) {
        int mode = this.kind;
        BaseDescriptor desc = this.descriptor;

        if (mode == 0) {
            TypeRefiner refiner = (TypeRefiner) p0;
            ((TypeRefinerImpl) refiner).getClass();
            Intrinsics.checkNotNullParameter(desc, "descriptor");
            return null;
        }

        // Other modes: true when the type's classifier is a type parameter declared outside this descriptor
        ResolvedType type = (ResolvedType) p0;
        // Error types return false without their classifier being examined.
        if (!ModifierComposer.isError(type)) {
            ClassifierDescriptor classifier = type.getConstructor().getDeclarationDescriptor();
            if (classifier instanceof TypeParameterDescriptor) {
                // Classifiers that are not type parameters fall through to false.
                return !Intrinsics.areEqual(((TypeParameterDescriptor) classifier).getContainingDeclaration(), desc);
            }
        }
        return false;
    }
}

/*
 * Lazily computes one of three values for a class descriptor, chosen by kind. Kind 0 builds the
 * descriptor's default simple type over its unsubstituted member scope, kind 1 wraps that scope in
 * an InnerScopeWrapper, and any other kind returns a ClassReceiver for the descriptor.
 */
package app.core;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;

public final class ScopeSupplier implements Function0 {
    public final int kind;
    public final ClassDescriptorBase owner;

    public ScopeSupplier(ClassDescriptorBase descriptor, int i) {
        this.kind = i;
        this.owner = descriptor;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        ClassDescriptorBase descriptor = this.owner;
        switch (i) {
            case 0:
                MemberScope unsubstitutedMemberScope = descriptor.getUnsubstitutedMemberScope();
                TypeFactoryLambda substitution = new TypeFactoryLambda(1, this);
                SpecialType placeholder = TypeHelpers.PLACEHOLDER;
                // An error class gets an error type carrying the descriptor's text instead of a
                // real simple type.
                if (ErrorTypes.isErrorClass(descriptor)) {
                    return ErrorTypes.createErrorType(ErrorKind.UNABLE_TO_SUBSTITUTE_TYPE, descriptor.toString());
                }
                TypeConstructor typeConstructor = descriptor.getTypeConstructor();
                // A missing type constructor or member scope is reported with its argument index
                // and aborts the computation.
                if (typeConstructor == null) {
                    TypeHelpers.reportNullArgument(12);
                    throw null;
                }
                if (unsubstitutedMemberScope == null) {
                    TypeHelpers.reportNullArgument(13);
                    throw null;
                }
                // Each type parameter of the constructor is given its default projection to form
                // the type arguments.
                List list = TypeHelpers.defaultProjections(typeConstructor.getParameters());
                AttributeMap.KEY_INDEXER.getClass();
                // The type is built with empty attributes, as not nullable, over the member scope,
                // and with the substitution lambda built over this supplier.
                return ComposerDefaults.simpleTypeWithScope(AttributeMap.EMPTY, typeConstructor, list, false, unsubstitutedMemberScope, substitution);
            case 1:
                return new InnerScopeWrapper(descriptor.getUnsubstitutedMemberScope());
            default:
                return new ClassReceiver(descriptor);
        }
    }
}

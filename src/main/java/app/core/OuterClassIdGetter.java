/*
 * Callable reference to ClassIdProvider.getOuterClassId, shared through INSTANCE with arity 1.
 * Kotlin reflection reads its name, owner class and JVM signature from the overrides. invoke casts
 * its one argument to ClassIdProvider, rejects null and returns that provider's outer class id.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KDeclarationContainer;

public final class OuterClassIdGetter extends FunctionReferenceBase implements Function1 {
    public static final OuterClassIdGetter INSTANCE = new OuterClassIdGetter(1);

    public OuterClassIdGetter(int arity) {
        super(arity);
    }

    @Override
    public final String getName() {
        return "getOuterClassId";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.factory.getOrCreateKotlinClass(ClassIdProvider.class);
    }

    @Override
    public final String getSignature() {
        return "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;";
    }

    @Override
    public final Object invoke(Object object) {
        ClassIdProvider provider = (ClassIdProvider)object;
        Preconditions.checkNotNullParameter(provider, "p0");
        return provider.getOuterClassId();
    }
}

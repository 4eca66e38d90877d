/*
 * A single shared one-argument predicate that casts its argument to an unwrapped type node and
 * answers, as a boxed Boolean, whether that node's constructor is a captured type constructor.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor;

public final class CapturedTypeFilter extends LambdaBase implements Function1 {
    public static final CapturedTypeFilter INSTANCE = new CapturedTypeFilter(1);

    public CapturedTypeFilter(int arity) {
        super(arity);
    }

    // Returns whether the given type's constructor is a captured type constructor.
    @Override
    public final Object invoke(Object object01) {
        TypeNode unwrapped;
        // Any argument that is not an UnwrappedTypeNode fails here with ClassCastException.
        unwrapped = (UnwrappedTypeNode)object01;
        Preconditions.checkNotNullParameter(unwrapped, "it");
        return unwrapped.getConstructor() instanceof CapturedTypeConstructor;
    }
}

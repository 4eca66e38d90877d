/*
 * Shared one-argument predicate that reports, as a boxed Boolean, whether an UnwrappedType is a
 * RawType.
 */
package app.core;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.types.RawType;

public final class RawTypePredicate extends Lambda implements Function1 {

    public static final RawTypePredicate INSTANCE = new RawTypePredicate(1);

    @Override
    public final Object invoke(Object obj) {
        UnwrappedType type = (UnwrappedType) obj;
        // A null argument is rejected here; an argument that is not an UnwrappedType already fails
        // at the cast above.
        Intrinsics.checkNotNullParameter(type, "it");
        return type instanceof RawType;
    }

    public RawTypePredicate(int arity) {
        super(arity);
    }
}

/*
 * A singleton type refiner that performs no refinement: it returns the given type marker cast to
 * ResolvedType. Any other marker type throws ClassCastException.
 */
package app.core;

import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;

public final class SimpleTypeMapper extends KotlinTypeRefiner {
    public static final SimpleTypeMapper INSTANCE = new SimpleTypeMapper();

    @Override // app.core.KotlinTypeRefiner
    public final ResolvedType a(KotlinTypeMarker kotlinTypeMarker) {
        Intrinsics.s(kotlinTypeMarker, "type");
        return (ResolvedType) kotlinTypeMarker;
    }
}

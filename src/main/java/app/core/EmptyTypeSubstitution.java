/*
 * Type substitution that maps no type: get returns null for every KotlinType, and toString names
 * it as empty.
 */
package app.core;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import kotlin.reflect.jvm.internal.impl.types.TypeProjection;

public final class EmptyTypeSubstitution extends TypeSubstitution {
    @Override
    public final TypeProjection get(KotlinType key) {
        return null;
    }

    @Override
    public final String toString() {
        return "Empty TypeSubstitution";
    }
}

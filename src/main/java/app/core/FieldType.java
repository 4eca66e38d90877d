/*
 * Canonicalizes a reflective Type with Gson's $Gson$Types and caches its raw class and hash.
 * Instances are then compared by type structure rather than by identity, which lets them work as
 * map keys.
 */
package app.core;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;
import java.util.Objects;

public final class FieldType {
    public final Type rawType;
    public final Class<?> rawClass;
    public final int hash;

    public FieldType(Type type) {
        // A null type fails here with NullPointerException, before canonicalization runs.
        Objects.requireNonNull(type);
        rawType = $Gson$Types.canonicalize(type);
        rawClass = $Gson$Types.getRawType(rawType);
        // The hash is computed once from the canonical type and reused by every hashCode call.
        hash = rawType.hashCode();
    }

    /**
     * Equality compares the canonical types through $Gson$Types.equals.
     */
    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof FieldType) && $Gson$Types.equals(rawType, ((FieldType) obj).rawType);
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(rawType);
    }

}

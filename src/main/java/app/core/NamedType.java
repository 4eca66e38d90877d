/*
 * Identifies a type by its Class plus an optional name, for use as a hash key, and is
 * serializable. Equality needs the very same Class object and equal names, and the hash is
 * computed once in the constructor.
 */
package app.core;

import java.io.Serializable;
import java.util.Objects;

public final class NamedType implements Serializable {
    public final Class rawType;
    public final int hashCode;
    public final String name;

    public NamedType(String name, Class rawType) {
        this.rawType = rawType;
        // getName() makes a null rawType throw here; the hash is fixed at construction, and the
        // final fields keep it in line with equals.
        this.hashCode = rawType.getName().hashCode() + (name == null ? 0 : name.hashCode());
        // An empty name is stored as null, so hasName() is false for it and it equals an instance
        // built with null.
        this.name = (name == null || name.isEmpty()) ? null : name;
    }

    public final boolean hasName() {
        return this.name != null;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact class, so no instance of another class is ever equal.
        if (obj.getClass() != NamedType.class) {
            return false;
        }
        NamedType namedType = (NamedType) obj;
        if (namedType.rawType != this.rawType) {
            return false;
        }
        return Objects.equals(namedType.name, this.name);
    }

    public final int hashCode() {
        return this.hashCode;
    }

    public final String toString() {
        StringBuilder sb;
        // Output looks like [NamedType, class java.lang.String, name: 'id'], or ends in name: null
        // when unnamed.
        StringBuilder sbV = new StringBuilder("[NamedType, class ");
        sbV.append(this.rawType.getName());
        sbV.append(", name: ");
        if (this.name == null) {
            sb = new StringBuilder("null");
        } else {
            sb = new StringBuilder("'");
            sb.append(this.name);
            sb.append("'");
        }
        sbV.append(sb.toString());
        sbV.append("]");
        return sbV.toString();
    }
}

/*
 * Identifies a method or constructor by name and exact parameter types so it can act as a map key.
 * Constructors get the empty name. A null type array becomes the shared empty array, so a key
 * built with null equals one built with an empty array. Equality needs the same name and the same
 * Class objects in every position. The hash uses only the name and parameter count.
 */
package app.core;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public final class MethodKey
{
    public static final Class[] EMPTY_TYPES;
    public final String name;
    public final Class[] parameterTypes;
    
    public MethodKey(final Constructor constructor) {
        this("", constructor.getParameterTypes());
    }
    
    public MethodKey(final Method method) {
        this(method.getName(), method.getParameterTypes());
    }
    
    /**
     * The given array is kept, not copied, so changing it afterwards changes this key's equality
     * and hash.
     */
    public MethodKey(final String name, final Class[] parameterTypes) {
        this.name = name;
        Class[] types = parameterTypes;
        if (parameterTypes == null) {
            types = MethodKey.EMPTY_TYPES;
        }
        this.parameterTypes = types;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (o.getClass() != MethodKey.class) {
            return false;
        }
        final MethodKey methodKey = (MethodKey)o;
        if (!this.name.equals(methodKey.name)) {
            return false;
        }
        final Class[] parameterTypes = this.parameterTypes;
        final int length = parameterTypes.length;
        final Class[] parameterTypes2 = methodKey.parameterTypes;
        if (parameterTypes2.length != length) {
            return false;
        }
        for (int i = 0; i < length; ++i) {
            // Class objects are compared by reference, so types from different class loaders never
            // match even with the same name.
            if (parameterTypes2[i] != parameterTypes[i]) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Example: "run" with two parameters hashes to "run".hashCode() + 2. Overloads with the
        // same count collide but still compare unequal.
        return this.name.hashCode() + this.parameterTypes.length;
    }
    
    @Override
    public final String toString() {
        // Shows only the count, e.g. "run(2-args)", so distinct overloads can print alike.
        return new StringBuilder().append(this.name).append("(").append(this.parameterTypes.length).append("-args)").toString();
    }
    
    static {
        EMPTY_TYPES = new Class[0];
    }
}

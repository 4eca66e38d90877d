/*
 * Scope node binding one Class to one TypeResolver. Lookup matches that class by identity and
 * returns null for any other class. Extending this node yields a ChainedTypeScope that carries
 * both bindings.
 */
package app.core;

public final class TypeKeyedScope extends TypeScope {
    public final Class type;
    public final TypeResolver resolver;

    public TypeKeyedScope(TypeScope parent, Class type, TypeResolver resolver) {
        super(parent);
        this.type = type;
        this.resolver = resolver;
    }

    @Override
    public final TypeScope extendWith(Class nextType, TypeResolver nextResolver) {
        return new ChainedTypeScope(this, type, resolver, nextType, nextResolver);
    }

    @Override
    public final TypeResolver findResolver(Class queriedType) {
        // The comparison is by reference, so a subclass of type does not match.
        if (queriedType == type) {
            return resolver;
        } else {
            return null;
        }
    }
}

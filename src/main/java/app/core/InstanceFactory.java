/*
 * Acts as an empty root scope: findInitializer finds nothing, and create opens a TypeKeyedScope
 * linked to this shared instance for the given key and serializer.
 */
package app.core;

public final class InstanceFactory extends SerializerCache {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    @Override
    public ValueSerializer findInitializer(Class key) {
        return null;
    }

    @Override
    public SerializerCache create(Class keyClass, ValueSerializer value) {
        return new TypeKeyedScope(this, keyClass, value);
    }
}

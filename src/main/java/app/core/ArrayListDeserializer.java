/*
 * Instantiator for ArrayList that reports it can build through a default constructor. It returns a
 * new empty list on every call and ignores the deserialization context. INSTANCE is the shared
 * copy.
 */
package app.core;

import java.util.ArrayList;

public final class ArrayListDeserializer extends InstantiatorBase
{
    public static final ArrayListDeserializer INSTANCE;
    
    public ArrayListDeserializer() {
        super(ArrayList.class);
    }
    
    @Override
    public final boolean canCreateUsingDefault() {
        return true;
    }
    
    @Override
    public final boolean canInstantiate() {
        return true;
    }
    
    @Override
    public final Object createUsingDefault(final DeserializationContext deserializationContext) {
        // A fresh list per call, so results from separate calls never share contents.
        return new ArrayList();
    }
    
    static {
        INSTANCE = new ArrayListDeserializer();
    }
}

package app.core;

/**
 * Pairs a class with its ValueSerializer. Neither argument is checked for null.
 */
public final class TypeFactoryPair {
    public final ValueSerializer factory;
    public final Class<?> type;

    public TypeFactoryPair(Class<?> cls, ValueSerializer valueSerializer) {
        this.type = cls;
        this.factory = valueSerializer;
    }
}

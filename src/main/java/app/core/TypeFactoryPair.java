package app.core;
import com.fasterxml.jackson.databind.JsonSerializer;

/**
 * Pairs a class with its JsonSerializer. Neither argument is checked for null.
 */
public final class TypeFactoryPair {
    public final JsonSerializer factory;
    public final Class<?> type;

    public TypeFactoryPair(Class<?> type, JsonSerializer valueSerializer) {
        this.type = type;
        this.factory = valueSerializer;
    }
}

/*
 * A SerializerBase subclass that adds no members or behavior.
 */
package app.core;

public final class PlaceholderSerializer extends SerializerBase {
}

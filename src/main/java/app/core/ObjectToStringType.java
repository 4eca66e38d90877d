/*
 * Converter set up with kind 1 for Object that turns a value into text with the value's own
 * toString.
 */
package app.core;

public final class ObjectToStringType extends TypeConverterBase {
    public static final ObjectToStringType INSTANCE = new ObjectToStringType();

    public ObjectToStringType() {
        super(1, Object.class);
    }

    @Override
    public final String toText(Object value) {
        // A null value throws NullPointerException.
        return value.toString();
    }

    public ObjectToStringType(int kind, Class type) {
        super(kind, type);
    }
}

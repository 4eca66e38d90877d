/*
 * Key parser whose fromString returns the input text unchanged as the key. Two shared instances
 * serve keys declared as Object and as String.
 */
package app.core;

public final class ConstantTypeSerializer extends StringKeyParser {
    public static final ConstantTypeSerializer OBJECT_SERIALIZER = new ConstantTypeSerializer(Object.class);
    public static final ConstantTypeSerializer STRING_SERIALIZER = new ConstantTypeSerializer(String.class);

    public ConstantTypeSerializer(Class cls) {
        super(-1, cls, null);
    }

    @Override
    public final Object fromString(DecodingContext decodingContext, String str) {
        return str;
    }
}

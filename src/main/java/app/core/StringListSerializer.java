/*
 * Serializes a List of String values, writing each element as a JSON string or through the
 * provider's null handling. A one-element list may be written as its bare value instead of an
 * array. That choice follows the instance's _unwrapSingle setting, or the
 * WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED feature when the setting is unset. Typed output wraps the
 * elements in the type serializer's prefix and suffix, and schema and visitor calls report the
 * items as strings.
 */
package app.core;

import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.jsonFormatVisitors.JsonArrayFormatVisitor;

import java.util.List;

public final class StringListSerializer extends StaticListSerializerBase {
    public static final StringListSerializer instance = new StringListSerializer();

    public StringListSerializer() {
        super(List.class);
    }

    public StringListSerializer(StaticListSerializerBase staticListSerializerBase, Boolean bool) {
        super(staticListSerializerBase, bool);
    }

    /**
     * Writes the first count elements. A non-String element fails the cast and, like any other
     * failure, is reported through wrapAndThrow with the list and the failing index.
     */
    public static void serializeContents(List list, JsonGenerator jsonGenerator, SerializerProvider serializerProvider, int count) {
        for (int index = 0; index < count; index++) {
            try {
                String str = (String) list.get(index);
                if (str == null) {
                    serializerProvider.defaultSerializeNull(jsonGenerator);
                } else {
                    jsonGenerator.writeString(str);
                }
            } catch (Exception e) {
                SerializerUtils.wrapAndThrow(serializerProvider, e, list, index);
                throw null;
            }
        }
    }

    @Override
    public final void e(JsonGenerator jsonGenerator, SerializerProvider serializerProvider, Object obj) {
        List list = (List) obj;
        int size = list.size();
        // For example ["a"] with no override and the feature enabled is written as "a"; with
        // _unwrapSingle FALSE it stays an array, and lists of any other size take the array path.
        if (size == 1) {
            Boolean bool = this._unwrapSingle;
            if (bool == null && serializerProvider._config.isEnabled(SerializationFeature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED)) {
                serializeContents(list, jsonGenerator, serializerProvider, 1);
                return;
            } else if (bool == Boolean.TRUE) {
                serializeContents(list, jsonGenerator, serializerProvider, 1);
                return;
            }
        }
        jsonGenerator.P(list);
        serializeContents(list, jsonGenerator, serializerProvider, size);
        jsonGenerator.writeEndArray();
    }

    @Override
    public final void serializeWithType(Object obj, JsonGenerator jsonGenerator, SerializerProvider serializerProvider, TypeSerializer typeSerializer) {
        List list = (List) obj;
        // This typed path never checks for single-element unwrapping.
        TypeIdHolder typeIdHolder = typeSerializer.writeTypePrefix(jsonGenerator, typeSerializer.d(JsonToken.START_ARRAY, list));
        jsonGenerator.k(list);
        serializeContents(list, jsonGenerator, serializerProvider, list.size());
        typeSerializer.writeTypeSuffix(jsonGenerator, typeIdHolder);
    }

    @Override
    public final ValueSerializer _withResolved(BeanProperty beanProperty, Boolean bool) {
        // The resolved flag goes to the copy constructor; the property argument is not used.
        return new StringListSerializer(this, bool);
    }

    @Override
    public final void acceptContentVisitor(JsonArrayFormatVisitor jsonArrayFormatVisitor) {
        jsonArrayFormatVisitor.itemsFormat(JsonFormatTypes.STRING);
    }

    @Override
    public final SchemaNode contentSchema() {
        return SerializerUtils.createSchemaNode("string", true);
    }
}

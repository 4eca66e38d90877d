/*
 * Wraps an arbitrary Java object as a JSON tree value of embedded-object kind and converts it on
 * demand. Booleans, numbers and byte arrays come out only when the wrapped object has that type;
 * otherwise a default is returned. Equality and hash code follow the wrapped object, with null
 * equal to null.
 */
package app.core;

import com.fasterxml.jackson.databind.JsonSerializable;

public final class EmbeddedObjectNode extends JsonValueNode {
    public final Object value;

    public EmbeddedObjectNode(Object v) {
        this.value = v;
    }

    @Override
    public JsonToken asToken() {
        return JsonToken.VALUE_EMBEDDED_OBJECT;
    }

    @Override
    public boolean asBoolean() {
        Object obj = this.value;
        // Any non-Boolean value, null included, reads as false.
        if (obj != null && (obj instanceof Boolean)) {
            return ((Boolean) obj).booleanValue();
        }
        return false;
    }

    @Override
    public byte[] binaryValue() {
        Object obj = this.value;
        if (obj instanceof byte[]) {
            return (byte[]) obj;
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof EmbeddedObjectNode)) {
            return false;
        }
        EmbeddedObjectNode other = (EmbeddedObjectNode) o;
        Object ob1 = other.value;
        Object obj = this.value;
        return obj == null ? ob1 == null : obj.equals(ob1);
    }

    @Override
    public long asLong() {
        Object obj = this.value;
        // Non-numbers read as 0, and a Double 2.9 becomes 2.
        return obj instanceof Number ? ((Number) obj).longValue() : 0L;
    }

    @Override
    public String asText() {
        Object obj = this.value;
        // A null value reads as the text "null", not as a null reference.
        return obj == null ? "null" : obj.toString();
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        return obj == null ? 0 : obj.hashCode();
    }

    @Override
    public final void serialize(JsonGenerator g, SerializationProvider ctxt) {
        Object obj = this.value;
        // Writing picks the most specific route: an explicit null, the object's own serialization
        // when it implements JsonSerializable, or else a serializer looked up from its runtime
        // class.
        if (obj == null) {
            ctxt.writeNull(g);
        } else if (obj instanceof JsonSerializable) {
            ((JsonSerializable) obj).serialize(g, ctxt);
        } else {
            ctxt.findSerializer(obj.getClass()).serialize(g, ctxt, obj);
        }
    }

    @Override
    public final int valueTypeId() {
        return 8;
    }
}

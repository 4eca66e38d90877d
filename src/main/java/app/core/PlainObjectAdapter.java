/*
 * Reads any JSON value into plain Java objects, and writes an object by handing it to the adapter
 * for its runtime class. Arrays become ArrayList, objects become BooleanFlaggedCollection maps,
 * and scalars go through readScalar. Nesting is handled with an explicit ArrayDeque of parent
 * containers rather than recursion, so deep input does not grow the call stack.
 */
package app.core;

import com.google.gson.ToNumberStrategy;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PlainObjectAdapter extends ValueAdapter {
    public static final ObjectAdapterFactory FACTORY = new ObjectAdapterFactory(1, NumberPolicies.DOUBLE);
    public final Configuration2 gson;
    public final ToNumberStrategy numberStrategy;

    public PlainObjectAdapter(Configuration2 configuration2, ToNumberStrategy toNumberStrategy) {
        this.gson = configuration2;
        this.numberStrategy = toNumberStrategy;
    }

    /**
     * Token 6 reads a string, 7 reads a number through the configured ToNumberStrategy, 8 reads a
     * boolean, and 9 consumes a null. Token 0 throws a NullPointerException, and any other token
     * throws an IllegalStateException that names it.
     */
    public final Serializable readScalar(JsonReader3 jsonReader3, int token) {
        if (token == 0) {
            throw null;
        }
        switch (token - 1) {
            case 5:
                return jsonReader3.nextString();
            case 6:
                return this.numberStrategy.readNumber(jsonReader3);
            case 7:
                return jsonReader3.nextBoolean();
            case 8:
                jsonReader3.nextNull();
                return null;
            default:
                throw new IllegalStateException("Unexpected token: ".concat(DefinitionRegistrar.describeToken(token)));
        }
    }

    @Override
    public Object read(JsonReader3 jsonReader3) {
        Object obj;
        String nextName;
        // token codes: 1 opens an array, 3 opens an object
        int peek = jsonReader3.peek();
        if (peek == 0) {
            throw null;
        }
        switch (peek - 1) {
            case 0:
                jsonReader3.beginArray();
                obj = new ArrayList();
                break;
            case 2:
                jsonReader3.beginObject();
                obj = new BooleanFlaggedCollection(true);
                break;
            default:
                obj = null;
                break;
        }
        // A top-level scalar is returned directly, without using the stack.
        if (obj == null) {
            return readScalar(jsonReader3, peek);
        }
        ArrayDeque arrayDeque = new ArrayDeque();
        while (true) {
            if (jsonReader3.hasNext()) {
                if (obj instanceof Map) {
                    nextName = jsonReader3.nextName();
                } else {
                    nextName = null;
                }
                int peek2 = jsonReader3.peek();
                if (peek2 == 0) {
                    throw null;
                }
                Object child;
                switch (peek2 - 1) {
                    case 0:
                        jsonReader3.beginArray();
                        child = new ArrayList();
                        break;
                    case 2:
                        jsonReader3.beginObject();
                        child = new BooleanFlaggedCollection(true);
                        break;
                    default:
                        child = null;
                        break;
                }
                // A new container is added to its parent before it is filled, so the parent
                // already holds the instance that the following reads fill in.
                boolean isContainer = child != null;
                Object readScalar = child;
                if (child == null) {
                    readScalar = readScalar(jsonReader3, peek2);
                }
                if (obj instanceof List) {
                    ((List) obj).add(readScalar);
                } else {
                    ((Map) obj).put(nextName, readScalar);
                }
                // The parent is pushed and the child becomes current. For [1,{"a":2}], 1 is added
                // to the list, the map is added and entered, a=2 is put, the map closes, and then
                // the list is popped back and closed.
                if (isContainer) {
                    arrayDeque.addLast(obj);
                    obj = readScalar;
                }
                continue;
            }
            if (obj instanceof List) {
                jsonReader3.endArray();
            } else {
                jsonReader3.endObject();
            }
            // An empty stack after a close means the outermost container is finished and is the
            // result.
            if (arrayDeque.isEmpty()) {
                return obj;
            }
            obj = arrayDeque.removeLast();
        }
    }

    @Override
    public void write(JsonWriter2 jsonWriter2, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter2.nullValue();
            return;
        }
        Class<?> cls = obj.getClass();
        Configuration2 configuration2 = this.gson;
        ValueAdapter adapter = configuration2.getAdapter(new FieldType(cls));
        // If the runtime class resolves back to this adapter, delegating would loop forever, so an
        // empty JSON object is written instead.
        if (adapter instanceof PlainObjectAdapter) {
            jsonWriter2.beginObject();
            jsonWriter2.endObject();
        } else {
            adapter.write(jsonWriter2, obj);
        }
    }
}

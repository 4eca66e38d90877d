/*
 * Turns parsed input into plain Java values when no target type is known. Objects become
 * LinkedHashMaps, arrays become ArrayLists or Object arrays, and strings, numbers, booleans, null
 * and embedded objects come back directly. resolve() looks up delegate deserializers for lists,
 * maps, strings and numbers. Each read method prefers a delegate when one is set and otherwise
 * falls back to built-in handling, which recurses through b() for nested values. c() merges input
 * into an existing map or collection, and d() hands structured values to a type deserializer.
 * createContextual chooses between this instance, a copy with a different forceObject, or an hh7.
 */
package app.core;

import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.deser.ContextualDeserializer;
import com.fasterxml.jackson.databind.deser.ResolvableDeserializer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.core.c01;
import app.core.ca7;
import app.core.fd3;
import app.core.gt;
import app.core.hh7;
import app.core.ia7;
import app.core.jb6;
import app.core.m28;
import app.core.o73;
import app.core.om1;
import app.core.pm1;
import app.core.qm1;
import app.core.qm6;
import app.core.un6;
import app.core.v93;
import app.core.wo0;
import app.core.yb3;

public final class ObjectTreeDeserializer extends qm6 implements ResolvableDeserializer, ContextualDeserializer {
    /**
     * Every empty array read by deserializeArray returns this single zero-length instance.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];
    /**
     * When true, c() ignores the value it was asked to update and reads a fresh value exactly as
     * b() does.
     */
    public final boolean forceObject;
    /**
     * Optional explicit types for lists and maps. When null, resolve() builds List-of-Object and
     * Map-of-String-to-Object types instead.
     */
    public final o73 listType;
    /**
     * The four delegate fields are set by resolve() and may stay null; null means the built-in
     * handling in this class is used for that kind of value.
     */
    public v93 listDeserializer;
    public final o73 mapType;
    public v93 mapDeserializer;
    public v93 numberDeserializer;
    public v93 stringDeserializer;

    @Override
    public final int l() {
        return 5;
    }

    @Override
    public final boolean k() {
        return true;
    }

    @Override
    public final Boolean m(om1 configContext) {
        return null;
    }

    public ObjectTreeDeserializer(o73 listType, o73 mapType) {
        super(Object.class);
        this.listType = listType;
        this.mapType = mapType;
        this.forceObject = false;
    }

    /**
     * Keeps the resolved delegates and the types and changes only forceObject; createContextual
     * uses it.
     */
    public ObjectTreeDeserializer(ObjectTreeDeserializer copyFrom, boolean forceObject) {
        super(Object.class);
        this.mapDeserializer = copyFrom.mapDeserializer;
        this.listDeserializer = copyFrom.listDeserializer;
        this.stringDeserializer = copyFrom.stringDeserializer;
        this.numberDeserializer = copyFrom.numberDeserializer;
        this.listType = copyFrom.listType;
        this.mapType = copyFrom.mapType;
        this.forceObject = forceObject;
    }

    @Override
    public final Object b(yb3 jp, pm1 context) {
        // Token ids 1, 2 and 5 are object tokens, handled by deserializeMap (start, field name or
        // end); 3 starts an array, 6 is a string, 7 and 8 are numbers, 9 and 10 are true and
        // false, 11 is null, and 12 is an embedded object returned as is by jp.q().
        switch (jp.f()) {
            case 1:
            case 2:
            case 5:
                v93 mapDeserializer = this.mapDeserializer;
                if (mapDeserializer != null) {
                    return mapDeserializer.b(jp, context);
                }
                return deserializeMap(jp, context);
            case 3:
                // The Java-array feature is checked before the list delegate, so turning it on
                // bypasses a custom list deserializer.
                if (context.L(qm1.USE_JAVA_ARRAY_FOR_JSON_ARRAY)) {
                    return deserializeArray(jp, context);
                }
                mapDeserializer = this.listDeserializer;
                if (mapDeserializer != null) {
                    return mapDeserializer.b(jp, context);
                }
                return deserializeArrayList(jp, context);
            case 6:
                mapDeserializer = this.stringDeserializer;
                if (mapDeserializer != null) {
                    return mapDeserializer.b(jp, context);
                }
                return jp.B();
            case 7:
                mapDeserializer = this.numberDeserializer;
                if (mapDeserializer != null) {
                    return mapDeserializer.b(jp, context);
                }
                // When context.J(qm6.A) holds, integer conversion goes through qm6.y; otherwise
                // the parser's own number value from jp.v() is returned.
                if (context.J(qm6.A)) {
                    return qm6.y(jp, context);
                }
                return jp.v();
            case 8:
                mapDeserializer = this.numberDeserializer;
                if (mapDeserializer != null) {
                    return mapDeserializer.b(jp, context);
                }
                // Floating-point numbers become jp.o() only when USE_BIG_DECIMAL_FOR_FLOATS is
                // enabled; otherwise jp.v() is returned.
                if (context.L(qm1.USE_BIG_DECIMAL_FOR_FLOATS)) {
                    return jp.o();
                }
                return jp.v();
            case 9:
                return Boolean.TRUE;
            case 10:
                return Boolean.FALSE;
            case 11:
                return null;
            case 12:
                return jp.q();
            default:
                // Every other token id is passed to context.E as not convertible to Object.
                context.E(jp, Object.class);
                throw null;
        }
    }

    @Override
    public final Object c(yb3 jp, pm1 ctxt, Object point) {
        if (this.forceObject) {
            return b(jp, ctxt);
        }
        int tokenId = jp.f();
        v93 mapDeserializer;
        if (tokenId == 1 || tokenId == 2 || tokenId == 5) {
            mapDeserializer = this.mapDeserializer;
            if (mapDeserializer != null) {
                return mapDeserializer.c(jp, ctxt, point);
            }
            // Merges into an existing map. A field whose current value is non-null is updated
            // recursively through c(); any other field is read fresh with b() and stored only if
            // non-null, so null input never removes an entry. For example, existing {"a":{"x":1}}
            // plus input {"a":{"y":2},"b":null} gives {"a":{"x":1,"y":2}} with no "b" key.
            if (point instanceof Map) {
                Map result = (Map) point;
                fd3 t = jp.e();
                // At START_OBJECT the parser steps to the first field name; at FIELD_NAME it stays
                // put. An empty object leaves the map unchanged.
                if (t == fd3.START_OBJECT) {
                    t = jp.V();
                }
                if (t != fd3.END_OBJECT) {
                    String key1 = jp.d();
                    do {
                        // Advances from the field name to its value before reading it.
                        jp.V();
                        Object old = result.get(key1);
                        if (old != null) {
                            Object newObject = c(jp, ctxt, old);
                            // The entry is stored again only when the merge produced a different
                            // object, for example when a scalar replaced the old value.
                            if (newObject != old) {
                                result.put(key1, newObject);
                            }
                        } else {
                            Object newObject = b(jp, ctxt);
                            if (newObject != null) {
                                result.put(key1, newObject);
                            }
                        }
                        // jp.T() moves to the next field name and returns null at the end of the
                        // object, which ends the loop.
                        key1 = jp.T();
                    } while (key1 != null);
                }
                return result;
            }
            return deserializeMap(jp, ctxt);
        }
        Object collerceIntegral;
        if (tokenId != 3) {
            switch (tokenId) {
                case 6:
                    mapDeserializer = this.stringDeserializer;
                    if (mapDeserializer != null) {
                        return mapDeserializer.c(jp, ctxt, point);
                    }
                    return jp.B();
                case 7:
                    mapDeserializer = this.numberDeserializer;
                    if (mapDeserializer != null) {
                        return mapDeserializer.c(jp, ctxt, point);
                    }
                    if (ctxt.J(qm6.A)) {
                        collerceIntegral = qm6.y(jp, ctxt);
                    } else {
                        collerceIntegral = jp.v();
                    }
                    return collerceIntegral;
                case 8:
                    mapDeserializer = this.numberDeserializer;
                    if (mapDeserializer != null) {
                        return mapDeserializer.c(jp, ctxt, point);
                    }
                    if (ctxt.L(qm1.USE_BIG_DECIMAL_FOR_FLOATS)) {
                        return jp.o();
                    }
                    return jp.v();
                case 9:
                    return Boolean.TRUE;
                case 10:
                    return Boolean.FALSE;
                case 11:
                    return null;
                case 12:
                    return jp.q();
                default:
                    // Token ids not listed here fall back to b(), which either reads them or
                    // reports them.
                    return b(jp, ctxt);
            }
        }
        v93 listDeserializer = this.listDeserializer;
        if (listDeserializer != null) {
            return listDeserializer.c(jp, ctxt, point);
        }
        // Elements are appended to an existing collection rather than replacing it. For example,
        // existing [1] plus input [2,3] gives [1,2,3]. Each element is read with b(), not merged.
        if (point instanceof Collection) {
            Collection result2 = (Collection) point;
            while (true) {
                if (jp.V() == fd3.END_ARRAY) {
                    break;
                }
                result2.add(b(jp, ctxt));
            }
            return result2;
        } else if (ctxt.L(qm1.USE_JAVA_ARRAY_FOR_JSON_ARRAY)) {
            return deserializeArray(jp, ctxt);
        } else {
            return deserializeArrayList(jp, ctxt);
        }
    }

    @Override
    public final Object d(yb3 jp, pm1 context, ca7 typeDeserializer) {
        Object collerceIntegral;
        int tokenId = jp.f();
        // Objects, arrays and field names go to the type deserializer so it can read type
        // information. Scalars are read as in b(), using the delegates' plain b() method.
        if (tokenId == 1 || tokenId == 3 || tokenId == 5) {
            return typeDeserializer.c(jp, context);
        }
        switch (tokenId) {
            case 6:
                v93 stringDeserializer = this.stringDeserializer;
                if (stringDeserializer != null) {
                    return stringDeserializer.b(jp, context);
                }
                return jp.B();
            case 7:
                stringDeserializer = this.numberDeserializer;
                if (stringDeserializer != null) {
                    return stringDeserializer.b(jp, context);
                }
                if (context.J(qm6.A)) {
                    collerceIntegral = qm6.y(jp, context);
                } else {
                    collerceIntegral = jp.v();
                }
                return collerceIntegral;
            case 8:
                stringDeserializer = this.numberDeserializer;
                if (stringDeserializer != null) {
                    return stringDeserializer.b(jp, context);
                }
                if (context.L(qm1.USE_BIG_DECIMAL_FOR_FLOATS)) {
                    return jp.o();
                }
                return jp.v();
            case 9:
                return Boolean.TRUE;
            case 10:
                return Boolean.FALSE;
            case 11:
                return null;
            case 12:
                return jp.q();
            default:
                context.E(jp, Object.class);
                throw null;
        }
    }

    public final ArrayList deserializeArrayList(yb3 jp, pm1 context) {
        // Arrays of zero, one or two elements skip the shared buffer and each get an ArrayList of
        // capacity 2.
        if (jp.V() == fd3.END_ARRAY) {
            return new ArrayList(2);
        }
        Object firstNode = b(jp, context);
        if (jp.V() == fd3.END_ARRAY) {
            ArrayList result = new ArrayList(2);
            result.add(firstNode);
            return result;
        }
        Object secondNode = b(jp, context);
        if (jp.V() == fd3.END_ARRAY) {
            ArrayList result = new ArrayList(2);
            result.add(firstNode);
            result.add(secondNode);
            return result;
        }
        // Longer arrays borrow a chunked buffer from the context. j() supplies the first chunk,
        // and c(chunk) takes a full chunk and returns a fresh one to fill from index 0.
        m28 buffer = context.O();
        Object[] currentChunk = buffer.j();
        currentChunk[0] = firstNode;
        currentChunk[1] = secondNode;
        int ptr = 2;
        int totalSize = 2;
        int ptr2;
        while (true) {
            Object node = b(jp, context);
            // Counts every element so the final list can be allocated once at its exact size.
            totalSize++;
            if (ptr >= currentChunk.length) {
                currentChunk = buffer.c(currentChunk);
                ptr = 0;
            }
            // ptr2 is the number of filled slots in the current chunk, and after the loop it is
            // how many trailing values to copy. For example, if the first chunk has length 4 and
            // there are 5 elements, the fifth element triggers a new chunk with ptr2 = 1 and
            // totalSize = 5, so 4 values come from the linked chunks and 1 from currentChunk.
            ptr2 = ptr + 1;
            currentChunk[ptr] = node;
            if (jp.V() == fd3.END_ARRAY) {
                break;
            }
            ptr = ptr2;
        }
        ArrayList result = new ArrayList(totalSize);
        // Completed chunks are kept as a linked list inside the buffer
        gt chunk = (gt) buffer.c;
        // Completed chunks are copied in the order they were filled, followed by the partly filled
        // current chunk.
        while (chunk != null) {
            for (Object value : (Object[]) chunk.z) {
                result.add(value);
            }
            chunk = (gt) chunk.A;
        }
        for (int i = 0; i < ptr2; i++) {
            result.add(currentChunk[i]);
        }
        // buffer.b() is called and the buffer is handed back through context.Z, pairing with the
        // O() call above; it must not be used after this.
        buffer.b();
        context.Z(buffer);
        return result;
    }

    public final Object[] deserializeArray(yb3 jp, pm1 context) {
        // An empty array returns the shared EMPTY_ARRAY instead of allocating a new one.
        if (jp.V() == fd3.END_ARRAY) {
            return EMPTY_ARRAY;
        }
        m28 buffer = context.O();
        Object[] currentChunk = buffer.j();
        int ptr = 0;
        while (true) {
            Object node = b(jp, context);
            if (ptr >= currentChunk.length) {
                currentChunk = buffer.c(currentChunk);
                ptr = 0;
            }
            int ptr2 = ptr + 1;
            currentChunk[ptr] = node;
            if (jp.V() == fd3.END_ARRAY) {
                // buffer.b holds the number of values in completed chunks, so adding ptr2 gives
                // the total. buffer.a then fills result from the chunks and from the first ptr2
                // slots of currentChunk.
                int totalSize = buffer.b + ptr2;
                Object[] result = new Object[totalSize];
                buffer.a(totalSize, ptr2, result, currentChunk);
                buffer.b();
                context.Z(buffer);
                return result;
            }
            ptr = ptr2;
        }
    }

    public final LinkedHashMap deserializeMap(yb3 jp, pm1 context) {
        String key1;
        // Accepts START_OBJECT (steps to the first name), FIELD_NAME (uses the current name) or
        // END_OBJECT (empty map). Any other token is reported to context.E with the handled type
        // y.
        fd3 t = jp.e();
        if (t == fd3.START_OBJECT) {
            key1 = jp.T();
        } else if (t == fd3.FIELD_NAME) {
            key1 = jp.d();
        } else if (t == fd3.END_OBJECT) {
            key1 = null;
        } else {
            context.E(jp, this.y);
            throw null;
        }
        if (key1 == null) {
            return new LinkedHashMap(2);
        }
        // The first two entries are read before the map size is chosen: one entry gives capacity
        // 2, two entries give capacity 4, and more go through the loop below with the default
        // capacity.
        jp.V();
        Object value1 = b(jp, context);
        String key2 = jp.T();
        if (key2 == null) {
            LinkedHashMap result = new LinkedHashMap(2);
            result.put(key1, value1);
            return result;
        }
        jp.V();
        Object value2 = b(jp, context);
        String key3 = jp.T();
        if (key3 == null) {
            LinkedHashMap result = new LinkedHashMap(4);
            result.put(key1, value1);
            // put returns a non-null previous value only when a key repeats. For {"a":1,"a":2},
            // the put of key2 = "a" returns 1, so handleDuplicates receives value1 = 1 and value2
            // = 2. A previous null value is not detected, so {"a":null,"a":2} just overwrites.
            if (result.put(key2, value2) != null) {
                handleDuplicates(jp, context, result, key1, value1, value2, key3);
            }
            return result;
        }
        LinkedHashMap result = new LinkedHashMap();
        result.put(key1, value1);
        // Once a duplicate is found, handleDuplicates reads the rest of the object starting at
        // key3, and the map is returned straight away.
        if (result.put(key2, value2) != null) {
            handleDuplicates(jp, context, result, key1, value1, value2, key3);
            return result;
        }
        while (true) {
            jp.V();
            Object value3 = b(jp, context);
            // A repeated key hands the rest of the object, starting at the next field name, to
            // handleDuplicates.
            Object oldValue = result.put(key3, value3);
            if (oldValue != null) {
                handleDuplicates(jp, context, result, key3, oldValue, value3, jp.T());
                return result;
            }
            key3 = jp.T();
            if (key3 == null) {
                return result;
            }
        }
    }

    public final void handleDuplicates(yb3 jp, pm1 ctxt, LinkedHashMap outputList, String key, Object oldValue, Object value, String nextFieldName) {
        // With DUPLICATE_PROPERTIES enabled, repeated keys collect their values in a list;
        // otherwise the later value stays, because put already overwrote the earlier one. For
        // example, {"a":1,"a":2,"a":3} gives "a":[1,2,3] with the feature on and "a":3 with it
        // off. An earlier value that is already a List, such as [1], has the duplicate appended to
        // it instead of being wrapped.
        boolean shouldHandleDuplicates = ctxt.M(un6.DUPLICATE_PROPERTIES);
        if (shouldHandleDuplicates) {
            if (oldValue instanceof List) {
                List<Object> list = (List) oldValue;
                list.add(value);
                outputList.put(key, list);
            } else {
                ArrayList asList = new ArrayList();
                asList.add(oldValue);
                asList.add(value);
                outputList.put(key, asList);
            }
        }
        // Reads every remaining field to the end of the object, since the caller returns as soon
        // as this finishes.
        while (nextFieldName != null) {
            jp.V();
            Object deserialized = b(jp, ctxt);
            Object prev = outputList.put(nextFieldName, deserialized);
            if (prev != null && shouldHandleDuplicates) {
                if (prev instanceof List) {
                    List<Object> list = (List) prev;
                    list.add(deserialized);
                    outputList.put(nextFieldName, list);
                } else {
                    ArrayList asList = new ArrayList();
                    asList.add(prev);
                    asList.add(deserialized);
                    outputList.put(nextFieldName, asList);
                }
            }
            nextFieldName = jp.T();
        }
    }

    @Override
    public final void resolve(pm1 ctxt) {
        // Delegates are looked up with ctxt.u. Those found for the built-in types are set to null
        // when wo0.v accepts them, so this class's own handling is used; delegates for explicit
        // list or map types are kept as found.
        o73 nt = ctxt.n(Object.class);
        o73 string = ctxt.n(String.class);
        ia7 tf = ctxt.g();
        o73 listType = this.listType;
        v93 jsonDeserializer;
        if (listType == null) {
            jsonDeserializer = ctxt.u(tf.g(nt, List.class));
            if (wo0.v(jsonDeserializer)) {
                jsonDeserializer = null;
            }
            this.listDeserializer = jsonDeserializer;
        } else {
            this.listDeserializer = ctxt.u(listType);
        }
        o73 mapType = this.mapType;
        if (mapType == null) {
            jsonDeserializer = ctxt.u(tf.i(Map.class, string, nt));
            if (wo0.v(jsonDeserializer)) {
                jsonDeserializer = null;
            }
            this.mapDeserializer = jsonDeserializer;
        } else {
            this.mapDeserializer = ctxt.u(mapType);
        }
        jsonDeserializer = ctxt.u(string);
        if (wo0.v(jsonDeserializer)) {
            jsonDeserializer = null;
        }
        this.stringDeserializer = jsonDeserializer;
        jsonDeserializer = ctxt.u(tf.k(Number.class));
        if (wo0.v(jsonDeserializer)) {
            jsonDeserializer = null;
        }
        this.numberDeserializer = jsonDeserializer;
        // After lookup, each delegate field is passed through ctxt.C with a null property and the
        // annotations from ia7.o(), and the result replaces it.
        jb6 annotations = ia7.o();
        this.mapDeserializer = ctxt.C(this.mapDeserializer, null, annotations);
        this.listDeserializer = ctxt.C(this.listDeserializer, null, annotations);
        this.stringDeserializer = ctxt.C(this.stringDeserializer, null, annotations);
        this.numberDeserializer = ctxt.C(this.numberDeserializer, null, annotations);
    }

    @Override
    public final v93 createContextual(pm1 context, BeanProperty beanProp) {
        boolean forceObjectNew;
        // The Object override is consulted only when there is no bean property: forceObject
        // becomes true when field C of context.A.G is Boolean.FALSE after c(Object.class) is
        // called on it.
        if (beanProp == null) {
            c01 overrides = context.A.G;
            overrides.c(Object.class);
            forceObjectNew = Boolean.FALSE.equals(overrides.C);
        } else {
            forceObjectNew = false;
        }
        // With no delegates at all, an hh7 is returned instead (new hh7(true) when forcing,
        // otherwise the shared hh7.D). Otherwise a copy is made only when forceObject changes; if
        // not, this instance is reused.
        if (this.stringDeserializer == null && this.numberDeserializer == null && this.mapDeserializer == null && this.listDeserializer == null) {
            if (forceObjectNew) {
                return new hh7(true);
            }
            return hh7.D;
        } else if (forceObjectNew != this.forceObject) {
            return new ObjectTreeDeserializer(this, forceObjectNew);
        } else {
            return this;
        }
    }
}

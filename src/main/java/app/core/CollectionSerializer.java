/*
 * Serializes Java containers as JSON arrays with one class whose kind field picks the handling in
 * isEmpty, serialize and withValueTypeSerializer. serialize decides whether to wrap the output in
 * array markers, then passes the elements to a per-kind loop: serializeList, serializeIterator,
 * serializeCollection, serializeEnumSet or serializeIterable. Each loop writes nulls through the
 * session, uses elementSerializer when one is set, and otherwise resolves a serializer from each
 * element's runtime class, reusing earlier results through dynamicSerializers or a last-class
 * cache. When valueTypeSerializer is set, elements go through serializeWithType instead of
 * serialize.
 */
package app.core;

import com.fasterxml.jackson.databind.BeanProperty;

import java.util.Collection;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;

// kind selects the container: 0 list, 1 iterator, 2 collection, 3 enum set, anything else iterable
final class MultiCollectionSerializer extends ArrayContainerSerializer {
    /**
     * Fixed at construction; withValueTypeSerializer keeps it, except that values outside 0–3 come
     * back as 4.
     */
    public final int kind;

    /**
     * Constructor used for creating contextual instances.
     */
    public MultiCollectionSerializer(ArrayContainerSerializer base,
                                BeanProperty property, TypeInfoWriter vts, ValueEmitter valueSer,
                                Boolean unwrapSingle,
                                int k)
    {
        // kind is not taken from base, so callers must pass it explicitly; withValueTypeSerializer
        // does so for each kind.
        super(base, property, vts, valueSer, unwrapSingle);
        kind = k;
    }

    /**
     * Enum-set form: handled type EnumSet, kind 3, with no type serializer and no element
     * serializer given.
     */
    public MultiCollectionSerializer(final GeneratorContext context) {
        super(EnumSet.class, context, true, null, null);
        kind = 3;
    }

    /**
     * A selector of exactly 4 registers Iterable.class and any other value registers
     * Iterator.class; a selector of 1 gives Iterator.class with kind 1.
     */
    public MultiCollectionSerializer(final GeneratorContext context, final boolean useStatic, final TypeInfoWriter typeSer, final int modeSelector) {
        super((modeSelector != 4) ? Iterator.class : Iterable.class, context, useStatic, typeSer, null);
        kind = modeSelector;
    }

    /**
     * A selector of exactly 2 registers Collection.class and any other value registers List.class.
     */
    public MultiCollectionSerializer(final GeneratorContext context, final boolean useStatic, final TypeInfoWriter typeSer, final ValueEmitter serializer, final int modeSelector) {
        super((modeSelector != 2) ? List.class : Collection.class, context, useStatic, typeSer, serializer);
        kind = modeSelector;
    }

    /**
     * Each container uses its own emptiness test; for an iterator this is hasNext, which does not
     * advance it, while the iterable case asks for a fresh iterator.
     */
    @Override
    public final boolean isEmpty(final SerializationSession serializerProvider, final Object o) {
        switch (kind) {
            case 0: {
                return ((List) o).isEmpty();
            }
            case 1: {
                return !((Iterator) o).hasNext();
            }
            case 2: {
                return ((Collection) o).isEmpty();
            }
            case 3: {
                return ((EnumSet) o).isEmpty();
            }
            default: {
                return !((Iterable) o).iterator().hasNext();
            }
        }
    }

    @Override
    public final void serialize(final JsonOutput g, final SerializationSession serializerProvider, final Object o) {
        // unwrapSingle overrides the config: TRUE always unwraps one-element containers, FALSE
        // never does, and null defers to WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED.
        Boolean unwrapSetting = unwrapSingle;
        switch (kind) {
            case 0: {
                List<?> list = (List<?>) o;
                // Example: a one-element list with the feature enabled and unwrapSingle null is
                // written as the bare element with no brackets; a list of two or more elements
                // always gets brackets.
                if (list.size() == 1
                        && ((unwrapSetting == null && serializerProvider.config.isEnabled(OutputFeature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED))
                            || unwrapSetting == Boolean.TRUE)) {
                    serializeList(list, g, serializerProvider);
                    return;
                }
                // Sized containers open the array through writeStartSizedArray with the container
                // itself, and writeEndArray closes it after the elements.
                g.writeStartSizedArray(list);
                serializeList(list, g, serializerProvider);
                g.writeEndArray();
                return;
            }
            case 1: {
                // Iterators are always wrapped in array markers, whatever unwrapSingle says,
                // because checking for a single element would consume it.
                Iterator<?> value = (Iterator<?>) o;
                g.writeStartArray(value);
                serializeIterator(value, g, serializerProvider);
                g.writeEndArray();
                return;
            }
            case 2: {
                final Collection<?> coll = (Collection<?>) o;
                if (coll.size() == 1
                        && ((unwrapSetting == null && serializerProvider.config.isEnabled(OutputFeature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED))
                            || unwrapSetting == Boolean.TRUE)) {
                    serializeCollection(coll, g, serializerProvider);
                    return;
                }
                g.writeStartSizedArray(coll);
                serializeCollection(coll, g, serializerProvider);
                g.writeEndArray();
                return;
            }
            case 3: {
                // Enum sets follow the same single-element rule as lists and collections.
                final EnumSet<?> set = (EnumSet<?>) o;
                if (set.size() == 1
                        && ((unwrapSetting == null && serializerProvider.config.isEnabled(OutputFeature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED))
                            || unwrapSetting == Boolean.TRUE)) {
                    serializeEnumSet(set, g, serializerProvider);
                    return;
                }
                g.writeStartSizedArray(set);
                serializeEnumSet(set, g, serializerProvider);
                g.writeEndArray();
                return;
            }
            default: {
                Iterable<?> iterable2 = (Iterable<?>) o;
                boolean unwrap = (unwrapSetting == null && serializerProvider.config.isEnabled(OutputFeature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED))
                        || unwrapSetting == Boolean.TRUE;
                // Unwrapping applies only when the iterable holds exactly one element
                if (unwrap && iterable2 != null) {
                    // The probe uses its own iterator and serializeIterable asks the iterable for
                    // another, so the iterable must support more than one pass; a single-use
                    // iterable would come back exhausted.
                    Iterator<?> iterator = iterable2.iterator();
                    if (iterator.hasNext()) {
                        iterator.next();
                        if (!iterator.hasNext()) {
                            serializeIterable(iterable2, g, serializerProvider);
                            return;
                        }
                    }
                }
                // Reached when unwrapping is off or the iterable holds zero or several elements;
                // an empty iterable yields an empty array.
                g.writeStartArray(iterable2);
                serializeIterable(iterable2, g, serializerProvider);
                g.writeEndArray();
                return;
            }
        }
    }

    /**
     * Returns a new serializer that shares this one's property, element serializer and unwrap
     * setting but uses typeSer; the receiver itself is left unchanged.
     */
    @Override
    public final BaseSerializer withValueTypeSerializer(final TypeInfoWriter typeSer) {
        switch (kind) {
            default: {
                // Kinds outside 0–3 come back as kind 4, which takes the same iterable handling.
                return new MultiCollectionSerializer(this, super.property, typeSer, super.elementSerializer, super.unwrapSingle, 4);
            }
            case 0: {
                return new MultiCollectionSerializer(this, super.property, typeSer, super.elementSerializer, super.unwrapSingle, 0);
            }
            case 1: {
                return new MultiCollectionSerializer(this, super.property, typeSer, super.elementSerializer, super.unwrapSingle, 1);
            }
            case 2: {
                return new MultiCollectionSerializer(this, super.property, typeSer, super.elementSerializer, super.unwrapSingle, 2);
            }
            // An enum set returns itself because serializeEnumSet never reads valueTypeSerializer.
            case 3: {
                return this;
            }
        }
    }

    /**
     * Writes the elements in iteration order; exceptions from element serializers propagate as
     * thrown, with no index attached.
     */
    public final void serializeIterable(final Iterable<?> iterable, final JsonOutput g, final SerializationSession serializerProvider) {
        final Iterator<?> iterator = iterable.iterator();
        if (iterator.hasNext()) {
            // cls and s cache the serializer for the last runtime class seen, so a run of
            // same-class elements costs one findValueSerializer call; for classes A, A, B, A there
            // are three lookups.
            Class<?> cls = null;
            ValueEmitter s = null;
            final TypeInfoWriter typeSer = valueTypeSerializer;
            do {
                final Object next = iterator.next();
                // Nulls go to serializeNull and leave cls and s untouched.
                if (next == null) {
                    serializerProvider.serializeNull(g);
                }
                else {
                    ValueEmitter serializer = elementSerializer;
                    // The class cache is only used when no fixed elementSerializer exists.
                    if (serializer == null) {
                        final Class<?> class1 = next.getClass();
                        if (class1 != cls) {
                            s = (serializer = serializerProvider.findValueSerializer(class1, property));
                            cls = class1;
                        }
                        else {
                            serializer = s;
                        }
                    }
                    if (typeSer == null) {
                        serializer.serialize(g, serializerProvider, next);
                    }
                    else {
                        serializer.serializeWithType(next, g, serializerProvider, typeSer);
                    }
                }
            } while (iterator.hasNext());
        }
    }

    /**
     * Records the collection as the generator's current value, then writes each element; a failure
     * is passed to wrapAndThrow with the collection and the failing element's zero-based index.
     */
    public final void serializeCollection(final Collection<?> collection, final JsonOutput jsonGenerator, final SerializationSession serializerProvider) {
        final GeneratorContext elementContext = elementType;
        jsonGenerator.setCurrentValue(collection);
        final TypeInfoWriter typeSer = valueTypeSerializer;
        // size counts the elements already written, so it equals the failing element's index; for
        // [x, y, z], a failure on y reports 1.
        int size = 0;
        final ValueEmitter f = elementSerializer;
        // With a fixed elementSerializer, no serializer lookup happens and each element gets its
        // own try.
        if (f != null) {
            final Iterator<?> iterator = collection.iterator();
            if (!iterator.hasNext()) {
                return;
            }
            do {
                final Object next = iterator.next();
                try {
                    if (next == null) {
                        serializerProvider.serializeNull(jsonGenerator);
                    }
                    else if (typeSer == null) {
                        f.serialize(jsonGenerator, serializerProvider, next);
                    }
                    else {
                        f.serializeWithType(next, jsonGenerator, serializerProvider, typeSer);
                    }
                }
                catch (final Exception ex) {
                    SerializerUtils.wrapAndThrow(serializerProvider, ex, collection, size);
                    throw null;
                }
                ++size;
            } while (iterator.hasNext());
            return;
        }
        final Iterator<?> iterator2 = collection.iterator();
        if (!iterator2.hasNext()) {
            return;
        }
        // Dynamic path: dynamicSerializers is checked by runtime class, and on a miss
        // findDynamicByType (when elementType has generic parameters, specialized to the runtime
        // class) or findDynamicByClass resolves a serializer.
        DynamicSerializerMap serializerCache = dynamicSerializers;
        try {
            do {
                final Object next2 = iterator2.next();
                if (next2 == null) {
                    serializerProvider.serializeNull(jsonGenerator);
                }
                else {
                    final Class<?> class1 = next2.getClass();
                    ValueEmitter c = serializerCache.serializerFor(class1);
                    if (c == null) {
                        c = (elementContext.hasGenericTypes() ? this.findDynamicByType(serializerCache, serializerProvider.constructSpecializedType(elementContext, class1), serializerProvider) : this.findDynamicByClass(serializerCache, class1, serializerProvider));
                        // The local is re-read from the field after a miss, so the next elements
                        // look up in the current dynamicSerializers rather than the one captured
                        // before the lookup.
                        serializerCache = dynamicSerializers;
                    }
                    if (typeSer == null) {
                        c.serialize(jsonGenerator, serializerProvider, next2);
                    }
                    else {
                        c.serializeWithType(next2, jsonGenerator, serializerProvider, typeSer);
                    }
                }
                ++size;
            } while (iterator2.hasNext());
        }
        catch (final Exception ex2) {
            SerializerUtils.wrapAndThrow(serializerProvider, ex2, collection, size);
            throw null;
        }
    }

    /**
     * Without an elementSerializer, the content serializer is looked up from the first element's
     * declaring enum class and reused for the rest, which holds because all elements of an EnumSet
     * share one enum type; an empty set writes nothing.
     */
    public final void serializeEnumSet(final EnumSet<?> set, final JsonOutput jsonGenerator, final SerializationSession serializerProvider) {
        final Iterator<?> iterator = set.iterator();
        ValueEmitter value = elementSerializer;
        while (iterator.hasNext()) {
            final Enum<?> e = (Enum<?>) iterator.next();
            ValueEmitter serializer = value;
            if (value == null) {
                serializer = serializerProvider.findContentSerializer(e.getDeclaringClass(), property);
            }
            serializer.serialize(jsonGenerator, serializerProvider, e);
            value = serializer;
        }
    }

    /**
     * Consumes the iterator, leaving it exhausted; unlike list and collection serialization,
     * failures are not wrapped with an index.
     */
    public final void serializeIterator(final Iterator<?> iterator, final JsonOutput jsonGenerator, final SerializationSession serializerProvider) {
        if (!iterator.hasNext()) {
            return;
        }
        final TypeInfoWriter typeSer = valueTypeSerializer;
        final ValueEmitter f = elementSerializer;
        if (f == null) {
            DynamicSerializerMap serializerCache = dynamicSerializers;
            do {
                Object next = iterator.next();
                if (next == null) {
                    serializerProvider.serializeNull(jsonGenerator);
                }
                else {
                    final Class<?> class1 = next.getClass();
                    ValueEmitter base = serializerCache.serializerFor(class1);
                    if (base == null) {
                        // elementType is read only on a cache miss.
                        final GeneratorContext elementContext = elementType;
                        base = (elementContext.hasGenericTypes() ? this.findDynamicByType(serializerCache, serializerProvider.constructSpecializedType(elementContext, class1), serializerProvider) : this.findDynamicByClass(serializerCache, class1, serializerProvider));
                        serializerCache = dynamicSerializers;
                    }
                    if (typeSer == null) {
                        base.serialize(jsonGenerator, serializerProvider, next);
                    }
                    else {
                        base.serializeWithType(next, jsonGenerator, serializerProvider, typeSer);
                    }
                }
            } while (iterator.hasNext());
            return;
        }
        do {
            final Object next2 = iterator.next();
            if (next2 == null) {
                serializerProvider.serializeNull(jsonGenerator);
            }
            else if (typeSer == null) {
                f.serialize(jsonGenerator, serializerProvider, next2);
            }
            else {
                f.serializeWithType(next2, jsonGenerator, serializerProvider, typeSer);
            }
        } while (iterator.hasNext());
    }

    /**
     * Walks the list by index with get(i), so its cost depends on the list's random access. Three
     * loops cover a fixed elementSerializer, dynamic lookup with a type serializer, and dynamic
     * lookup without one.
     */
    public final void serializeList(final List<?> list, final JsonOutput jsonGenerator, final SerializationSession serializerProvider) {
        final TypeInfoWriter typeSer = valueTypeSerializer;
        // i is declared outside the loops so the catch blocks report the failing index; in a
        // three-element list, a failure at the last element reports 2.
        int i = 0;
        final ValueEmitter f = elementSerializer;
        if (f != null) {
            final int size = list.size();
            if (size != 0) {
                for (; i < size; i++) {
                    final Object value = list.get(i);
                    try {
                        if (value == null) {
                            serializerProvider.serializeNull(jsonGenerator);
                        }
                        else if (typeSer == null) {
                            f.serialize(jsonGenerator, serializerProvider, value);
                        }
                        else {
                            f.serializeWithType(value, jsonGenerator, serializerProvider, typeSer);
                        }
                    }
                    catch (final Exception ex) {
                        SerializerUtils.wrapAndThrow(serializerProvider, ex, list, i);
                        throw null;
                    }
                }
            }
            return;
        }
        final GeneratorContext elementContext = elementType;
        // This loop and the next differ only in calling serializeWithType rather than serialize.
        if (typeSer != null) {
            final int size2 = list.size();
            if (size2 != 0) {
                try {
                    DynamicSerializerMap serializerCache = dynamicSerializers;
                    for (; i < size2; i++) {
                        final Object value2 = list.get(i);
                        if (value2 == null) {
                            serializerProvider.serializeNull(jsonGenerator);
                        }
                        else {
                            final Class<?> class1 = value2.getClass();
                            ValueEmitter c = serializerCache.serializerFor(class1);
                            if (c == null) {
                                c = (elementContext.hasGenericTypes() ? this.findDynamicByType(serializerCache, serializerProvider.constructSpecializedType(elementContext, class1), serializerProvider) : this.findDynamicByClass(serializerCache, class1, serializerProvider));
                                serializerCache = dynamicSerializers;
                            }
                            c.serializeWithType(value2, jsonGenerator, serializerProvider, typeSer);
                        }
                    }
                }
                catch (final Exception ex2) {
                    SerializerUtils.wrapAndThrow(serializerProvider, ex2, list, i);
                    throw null;
                }
            }
            return;
        }
        final int size3 = list.size();
        if (size3 == 0) {
            return;
        }
        try {
            DynamicSerializerMap serializerCache2 = dynamicSerializers;
            for (; i < size3; i++) {
                final Object value3 = list.get(i);
                if (value3 == null) {
                    serializerProvider.serializeNull(jsonGenerator);
                }
                else {
                    final Class<?> class1 = value3.getClass();
                    ValueEmitter c = serializerCache2.serializerFor(class1);
                    if (c == null) {
                        c = (elementContext.hasGenericTypes() ? this.findDynamicByType(serializerCache2, serializerProvider.constructSpecializedType(elementContext, class1), serializerProvider) : this.findDynamicByClass(serializerCache2, class1, serializerProvider));
                        serializerCache2 = dynamicSerializers;
                    }
                    c.serialize(jsonGenerator, serializerProvider, value3);
                }
            }
        }
        catch (final Exception ex3) {
            SerializerUtils.wrapAndThrow(serializerProvider, ex3, list, i);
            throw null;
        }
    }
}

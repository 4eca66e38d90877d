/*
 * Turns a JSON array into a boolean[] for Jackson deserialization, filling fixed chunks from the
 * context's shared BooleanArrayBuilder and joining them at END_ARRAY. True and false tokens map
 * directly and other non-null tokens go through parseBooleanPrimitive. Nulls are skipped when a
 * null provider is set; otherwise they pass verifyNullForPrimitive and become false. Input that is
 * not an array is handed to deserializeWrapped, mergeValues concatenates two arrays, and
 * withNullProvider returns a copy that uses the new provider.
 */
package app.core;

import com.fasterxml.jackson.databind.deser.NullValueProvider;

import java.util.Arrays;

public final class BooleanArrayDeserializer extends ArrayDeserializerBase {
    public BooleanArrayDeserializer() {
        super(boolean[].class);
    }

    @Override
    public final Object deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) {
        try {
            if (!jsonParser.isExpectedStartArrayToken()) {
                return (boolean[]) deserializeWrapped(jsonParser, deserializationContext);
            }
            ArrayUtils2 arrayBuilders = deserializationContext.getArrayBuilders();
            // The builder is created on first use and kept on the context's ArrayUtils2, so later
            // arrays reuse it.
            if (arrayBuilders.booleanBuilder == null) {
                arrayBuilders.booleanBuilder = new BooleanArrayBuilder(0);
            }
            ChunkedArrayBuilder builder = (BooleanArrayBuilder) arrayBuilders.booleanBuilder;
            boolean[] chunk = (boolean[]) builder.start();
            int i = 0;
            while (true) {
                boolean value;
                try {
                    JsonToken token = jsonParser.nextToken();
                    if (token == JsonToken.END_ARRAY) {
                        return (boolean[]) builder.complete(i, chunk);
                    }
                    if (token == JsonToken.VALUE_TRUE) {
                        value = true;
                    } else if (token == JsonToken.VALUE_FALSE) {
                        value = false;
                    } else if (token != JsonToken.VALUE_NULL) {
                        value = parseBooleanPrimitive(jsonParser, deserializationContext);
                    } else {
                        NullValueProvider nullValueProvider = this.nullProvider;
                        if (nullValueProvider != null) {
                            // Nulls handled by the provider are skipped.
                            nullValueProvider.getNullValue(deserializationContext);
                            continue;
                        }
                        verifyNullForPrimitive(deserializationContext);
                        value = false;
                    }
                    // When the chunk is full, appendChunk hands back a fresh chunk and the fill
                    // index restarts at 0, so the count passed to complete covers the last chunk
                    // only.
                    if (i >= chunk.length) {
                        chunk = (boolean[]) builder.appendChunk(i, chunk);
                        i = 0;
                    }
                    chunk[i++] = value;
                } catch (Exception e) {
                    // Any failure is wrapped with the partial chunk and a position equal to
                    // bufferedCount plus the current fill index.
                    throw MappingException.wrapWithPath(e, chunk, builder.bufferedCount + i);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions from the loop escape a method that declares
            // none.
            throw sneakyThrow(thrown);
        }
    }

    @Override // app.core.ArrayDeserializerBase
    public final Object createEmptyValue() {
        return new boolean[0];
    }

    @Override // app.core.ArrayDeserializerBase
    public final Object deserializeNonNull(JsonParser jsonParser, DeserializationContext deserializationContext) {
        // The current scalar is parsed as one boolean and wrapped in a one-element array.
        return new boolean[]{parseBooleanPrimitive(jsonParser, deserializationContext)};
    }

    @Override // app.core.ArrayDeserializerBase
    public final Object mergeValues(Object obj, Object obj2) {
        boolean[] first = (boolean[]) obj;
        boolean[] second = (boolean[]) obj2;
        int length = first.length;
        int length2 = second.length;
        // copyOf pads the first array with false slots, which arraycopy then overwrites; {true}
        // and {false, true} give {true, false, true}.
        boolean[] copyOf = Arrays.copyOf(first, length + length2);
        System.arraycopy(second, 0, copyOf, length, length2);
        return copyOf;
    }

    @Override // app.core.ArrayDeserializerBase
    public final ArrayDeserializerBase withNullProvider(NullValueProvider nullValueProvider, Boolean bool) {
        return new BooleanArrayDeserializer(this, nullValueProvider, bool);
    }

    public BooleanArrayDeserializer(ArrayDeserializerBase arrayDeserializerBase, NullValueProvider nullValueProvider, Boolean bool) {
        super(arrayDeserializerBase, nullValueProvider, bool);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

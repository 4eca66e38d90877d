/*
 * Serializes UIntValue objects as inline values named "kotlin.UInt" over the int primitive
 * serializer, so the encoded form is the bare int held in data. Both directions use the shared
 * descriptor: deserialize reads an int through decodeInline and wraps it in a new UIntValue, and
 * serialize unwraps data and writes it through encodeInline.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UIntSerializer implements KSerializer {
    public static final UIntSerializer instance = new UIntSerializer();
    public static final InlineDescriptor descriptor = WorkContinuation.createInlineDescriptor("kotlin.UInt", IntPrimitiveSerializer.instance);

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        Preconditions.checkNotNullParameter(decoder, "decoder");
        return new UIntValue(decoder.decodeInline(descriptor).decodeInt());
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        // The cast runs before the encoder null check, so an object of the wrong type fails with
        // ClassCastException before the encoder is examined.
        int i = ((UIntValue) obj).data;
        Preconditions.checkNotNullParameter(encoder, "encoder");
        encoder.encodeInline(descriptor).encodeInt(i);
    }
}

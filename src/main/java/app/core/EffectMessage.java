/*
 * Holds one decoded effect record in protocol-buffer form: a kind enum, a repeated list of
 * effect-constructor argument expressions, an optional conclusion expression and an invocation
 * kind enum. The parsing constructor reads tagged fields until the input ends and sets a presence
 * bit for each singular field it stores. Anything it does not recognise, including enum numbers
 * outside the known range, is kept as raw bytes in unknownFields. getSerializedSize and writeTo
 * then emit only present fields in field-number order, followed by those raw bytes, so
 * unrecognised data survives a parse and re-serialise round trip.
 */
package app.core;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$EffectOrBuilder;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.Parser;

public final class EffectMessage extends kotlin.reflect.jvm.internal.impl.protobuf.g implements ProtoBuf$EffectOrBuilder {
    public static final ParserFactory PARSER;
    public static final EffectMessage DEFAULT_INSTANCE;
    /**
     * Presence bits for singular fields: 1 is kind, 2 is the conclusion expression, 4 is
     * invocationKind; the repeated list has no bit and counts as present when non-empty.
     */
    public int bitField0;
    public ContractEffectKind kind;
    public List effectConstructorArgs;
    public EffectExpression conclusionOfConditionalEffect;
    public InvocationKind invocationKind;
    /**
     * Raw bytes of every tag and enum value the parser did not map, appended verbatim by writeTo
     * and counted by getSerializedSize.
     */
    public final ByteString unknownFields;
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 false, 1 true.
     */
    public byte initializedState;
    /**
     * Cached result of getSerializedSize; -1 means it has not been computed yet.
     */
    public int memoizedSize;

    public EffectMessage(
            final kotlin.reflect.jvm.internal.impl.protobuf.b input,
            final ExtensionRegistry registry
    ) {
        initializedState = -1;
        memoizedSize = -1;
        try {
            // Defaults are stored before reading, so a field absent from the input reads as its
            // default while its presence bit stays clear.
            ContractEffectKind defaultKind = kind = ContractEffectKind.RETURNS_CONSTANT;
            effectConstructorArgs = Collections.emptyList();
            conclusionOfConditionalEffect = EffectExpression.DEFAULT_INSTANCE;
            InvocationKind defaultInvocationKind = invocationKind = InvocationKind.AT_MOST_ONCE;
            // Unrecognised input is re-encoded into this buffer and turned into unknownFields once
            // parsing stops.
            ByteStringOutput bytes = new ByteStringOutput();
            CodedOutput codedOutput = CodedOutput.newInstance(bytes, 1);
            boolean stop = false;
            // Local bit 2 records that the list was swapped from the shared empty list to a fresh
            // ArrayList, so it is wrapped unmodifiable only when it was actually replaced.
            int mutable_bitField0_ = 0;
            while (!stop) {
                try {
                    try {
                        // A tag is the field number shifted left three bits OR the wire type: 8 is
                        // field 1 varint, 18 is field 2 length-delimited, 26 is field 3
                        // length-delimited, 32 is field 4 varint; 0 ends the input.
                        int tag = input.n();
                        if (tag != 0) {
                            if (tag == 8) {
                                int rawValue = input.k();
                                ContractEffectKind value = null;
                                // Only the numbers 0, 1 and 2 map to a kind. For a raw value of 5,
                                // value stays null, so the tag and the number are copied into
                                // unknown fields, while kind and bit 1 keep their earlier state.
                                if (rawValue == 0) {
                                    value = defaultKind;
                                } else if (rawValue == 1) {
                                    value = ContractEffectKind.CALLS;
                                } else if (rawValue == 2) {
                                    value = ContractEffectKind.RETURNS_NOT_NULL;
                                }
                                if (value == null) {
                                    codedOutput.writeRawVarint32(tag);
                                    codedOutput.writeRawVarint32(rawValue);
                                    continue;
                                }
                                bitField0 |= 1;
                                kind = value;
                                continue;
                            }
                            if (tag == 18) {
                                // The first element replaces the immutable empty list with a
                                // mutable one; later elements append to it, so repeated
                                // occurrences keep their input order.
                                if ((mutable_bitField0_ & 2) != 2) {
                                    effectConstructorArgs = new ArrayList<>();
                                    mutable_bitField0_ |= 2;
                                }
                                effectConstructorArgs.add(
                                        input.g(
                                                EffectExpression.PARSER,
                                                registry
                                        )
                                );
                                continue;
                            }
                            if (tag == 26) {
                                EffectExpressionBuilder subBuilder = null;
                                // When field 3 was already read, the earlier message and the new
                                // one are merged in a builder instead of the new one replacing the
                                // old, matching how protocol buffers combine repeated occurrences
                                // of a singular message field.
                                if ((bitField0 & 2) == 2) {
                                    EffectExpression temp = conclusionOfConditionalEffect;
                                    temp.getClass();
                                    subBuilder = EffectExpressionBuilder.create();
                                    subBuilder.mergeFrom(temp);
                                }
                                EffectExpression parsed = conclusionOfConditionalEffect =
                                        (EffectExpression) input.g(EffectExpression.PARSER, registry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(parsed);
                                    conclusionOfConditionalEffect = subBuilder.build();
                                }
                                bitField0 |= 2;
                                continue;
                            }
                            // Same scheme as field 1: 0, 1 and 2 map to invocation kinds, and any
                            // other number goes to unknown fields with bit 4 left untouched.
                            if (tag == 32) {
                                int rawValue = input.k();
                                InvocationKind value = null;
                                if (rawValue == 0) {
                                    value = defaultInvocationKind;
                                } else if (rawValue == 1) {
                                    value = InvocationKind.EXACTLY_ONCE;
                                } else if (rawValue == 2) {
                                    value = InvocationKind.AT_LEAST_ONCE;
                                }
                                if (value == null) {
                                    codedOutput.writeRawVarint32(tag);
                                    codedOutput.writeRawVarint32(rawValue);
                                    continue;
                                }
                                bitField0 |= 4;
                                invocationKind = value;
                                continue;
                            }
                            // Every other tag is passed with the unknown-field output to input.q;
                            // a true result keeps reading, a false result ends the loop just as
                            // tag 0 does.
                            if (input.q(tag, codedOutput)) {
                                continue;
                            }
                        }
                        stop = true;
                    } catch (ProtoParseException invalidProtocolBufferException) {
                        // The partly filled message is attached to the exception before
                        // rethrowing, so a caller can inspect what was read before the failure.
                        invalidProtocolBufferException.unfinishedMessage = this;
                        throw invalidProtocolBufferException;
                    } catch (IOException ioException) {
                        ProtoParseException invalidProtocolBufferException = new ProtoParseException(ioException.getMessage());
                        invalidProtocolBufferException.unfinishedMessage = this;
                        throw invalidProtocolBufferException;
                    }
                } catch (Throwable outerCatch) {
                    // On failure the list is still frozen and unknownFields still assigned before
                    // rethrowing, so the partial message attached to the exception has the same
                    // shape as a fully parsed one.
                    if ((mutable_bitField0_ & 2) == 2) {
                        effectConstructorArgs = Collections.unmodifiableList(effectConstructorArgs);
                    }
                    try {
                        // Flushing pushes bytes still buffered in the coded output into the byte
                        // buffer before it is converted.
                        codedOutput.flush();
                    } catch (IOException ex) {
                    } finally {
                        unknownFields = bytes.toByteString();
                    }
                    throw outerCatch;
                }
            }
            if ((mutable_bitField0_ & 2) == 2) {
                effectConstructorArgs = Collections.unmodifiableList(effectConstructorArgs);
            }
            try {
                codedOutput.flush();
            } catch (IOException ex) {
            } finally {
                unknownFields = bytes.toByteString();
            }
        } catch (Throwable undeclared) {
            // Rethrows the original throwable unchanged, checked or not, instead of wrapping it.
            throw sneakyThrow(undeclared);
        }
    }

    static {
        PARSER = new ParserFactory(6);
        // The shared default has every presence bit clear and the same field defaults the parser
        // starts from.
        DEFAULT_INSTANCE = new EffectMessage();
        DEFAULT_INSTANCE.kind = ContractEffectKind.RETURNS_CONSTANT;
        DEFAULT_INSTANCE.effectConstructorArgs = Collections.emptyList();
        DEFAULT_INSTANCE.conclusionOfConditionalEffect = EffectExpression.DEFAULT_INSTANCE;
        DEFAULT_INSTANCE.invocationKind = InvocationKind.AT_MOST_ONCE;
    }


    public EffectMessage() {
        initializedState = -1;
        memoizedSize = -1;
        unknownFields = ByteString.EMPTY;
    }

    /**
     * Takes unknownFields from the builder's y field; the other fields keep their Java defaults
     * until set by the caller.
     */
    public EffectMessage(final kotlin.reflect.jvm.internal.impl.protobuf.d builder) {
        initializedState = -1;
        memoizedSize = -1;
        unknownFields = builder.y;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Parser getParserForType() {
        return PARSER;
    }

    @Override
    public final int getSerializedSize() {
        // The size is computed once and reused, so mutating fields after the first call would
        // leave a stale value.
        int memoized = memoizedSize;
        if (memoized != -1) {
            return memoized;
        }
        memoized = 0;
        // Each present field contributes its tag plus encoded value, the list contributes one
        // entry per element, and an absent field contributes nothing.
        if ((bitField0 & 1) == 1) {
            memoized = CodedOutput.computeEnumSize(1, kind.number);
        }
        for (int i = 0; i < effectConstructorArgs.size(); i++) {
            memoized += CodedOutput.computeMessageSize(2, (MessageLite) effectConstructorArgs.get(i));
        }
        if ((bitField0 & 2) == 2) {
            memoized += CodedOutput.computeMessageSize(3, conclusionOfConditionalEffect);
        }
        if ((bitField0 & 4) == 4) {
            memoized += CodedOutput.computeEnumSize(4, invocationKind.number);
        }
        // Raw unknown bytes are added as they stand, because writeTo copies them out unchanged.
        memoized += unknownFields.size();
        memoizedSize = memoized;
        return memoized;
    }

    @Override
    public final boolean isInitialized() {
        // A cached 0 or 1 returns at once; only -1 walks the nested messages.
        byte initialized = initializedState;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        // Only nested messages are checked: enum fields cannot fail, and an absent conclusion is
        // not checked at all.
        for (int i = 0; i < effectConstructorArgs.size(); i++) {
            if (!((EffectExpression) effectConstructorArgs.get(i)).isInitialized()) {
                initializedState = 0;
                return false;
            }
        }
        if ((bitField0 & 2) == 2 && !conclusionOfConditionalEffect.isInitialized()) {
            initializedState = 0;
            return false;
        }
        initializedState = 1;
        return true;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
        return EffectMessageBuilder.create();
    }

    @Override
    public final MessageLite.Builder toBuilder() {
        EffectMessageBuilder builder = EffectMessageBuilder.create();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void writeTo(CodedOutput output) {
        // Fills the memoized size before any bytes are written.
        getSerializedSize();
        // Write order matches getSerializedSize: fields 1 to 4 ascending, each list element under
        // field 2, then the raw unknown bytes.
        if ((bitField0 & 1) == 1) {
            output.writeEnum(1, kind.number);
        }
        for (int i = 0; i < effectConstructorArgs.size(); i++) {
            output.writeMessage(2, (MessageLite) effectConstructorArgs.get(i));
        }
        if ((bitField0 & 2) == 2) {
            output.writeMessage(3, conclusionOfConditionalEffect);
        }
        if ((bitField0 & 4) == 4) {
            output.writeEnum(4, invocationKind.number);
        }
        output.writeRawBytes(unknownFields);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked throwable passes the compiler; the
        // RuntimeException return type lets callers write throw in front of the call.
        throw (T) thrown;
    }
}

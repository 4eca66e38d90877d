/*
 * Holds a protobuf-lite message with two optional int32 fields, name (field 1) and desc (field 2),
 * plus any unrecognized input kept as raw bytes in unknownFields. bitField0 bits 1 and 2 record
 * which fields are present. The parsing constructor fills these from a stream, and builders start
 * from newBuilder. getSerializedSize and writeTo emit only the present fields, followed by the
 * unknown bytes. Size and initialization results are cached in memo fields, where -1 means not yet
 * computed.
 */
package app.core;

import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf$JvmMethodSignatureOrBuilder;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.Parser;

public final class JvmMethodSignature extends kotlin.reflect.jvm.internal.impl.protobuf.g implements JvmProtoBuf$JvmMethodSignatureOrBuilder {
    public static final ParserFactory PARSER = new ParserFactory(25);
    public static final JvmMethodSignature defaultInstance;
    public int bitField0;
    public byte memoizedIsInitialized = (byte) -1;
    public int memoizedSerializedSize = -1;
    public int name;
    public final ByteSequence unknownFields;
    public int desc;

    public JvmMethodSignature() {
        this.unknownFields = ByteSequence.EMPTY;
    }

    static {
        // Shared default instance, with both fields 0 and no presence bits set, returned by
        // getDefaultInstanceForType.
        JvmMethodSignature jvmMethodSignature = new JvmMethodSignature();
        defaultInstance = jvmMethodSignature;
        jvmMethodSignature.name = 0;
        jvmMethodSignature.desc = 0;
    }

    public JvmMethodSignature(kotlin.reflect.jvm.internal.impl.protobuf.b input) {
        this.name = 0;
        this.desc = 0;
        ByteStringOutput output = new ByteStringOutput();
        CodedOutput codedOutput = CodedOutput.create(output, 1);
        boolean done = false;
        try {
            while (!done) {
                int tag = input.n();
                // Tags follow protobuf's field-number<<3 | wire-type rule: 0 ends input, 8 is
                // field 1 and 16 is field 2, both varints.
                if (tag == 0) {
                    done = true;
                } else if (tag == 8) {
                    this.bitField0 |= 1;
                    this.name = input.k();
                } else if (tag == 16) {
                    this.bitField0 |= 2;
                    this.desc = input.k();
                } else if (!input.q(tag, codedOutput)) {
                    // Any other tag goes to the input's q method together with codedOutput. A
                    // false result ends the loop, and whatever reached codedOutput becomes
                    // unknownFields.
                    done = true;
                }
            }
        } catch (ProtoParseException e) {
            // The partly filled message is attached to the error, including any fields read before
            // the failure.
            e.unfinishedMessage = this;
            throw sneakyThrow(e);
        } catch (IOException e) {
            ProtoParseException wrapped = new ProtoParseException(e.getMessage());
            wrapped.unfinishedMessage = this;
            throw sneakyThrow(wrapped);
        } finally {
            try {
                codedOutput.flush();
            } catch (IOException ignored) {
            } finally {
                // Runs even on failure, so a message attached to a thrown error also carries the
                // unknown bytes gathered so far.
                this.unknownFields = output.toByteSequence();
            }
        }
    }

    public JvmMethodSignature(kotlin.reflect.jvm.internal.impl.protobuf.d builder) {
        this.unknownFields = builder.y;
    }

    public static JvmMethodSignatureBuilder newBuilder(JvmMethodSignature jvmMethodSignature) {
        JvmMethodSignatureBuilder jvmMethodSignatureBuilder = new JvmMethodSignatureBuilder();
        jvmMethodSignatureBuilder.mergeFrom(jvmMethodSignature);
        return jvmMethodSignatureBuilder;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final Parser getParserForType() {
        return PARSER;
    }

    @Override
    public final int getSerializedSize() {
        // Later calls return this cached value without recounting, so field changes made after the
        // first call are not reflected.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        if ((this.bitField0 & 1) == 1) {
            i2 = 0 + CodedOutput.computeInt32Size(1, this.name);
        }
        if ((this.bitField0 & 2) == 2) {
            i2 += CodedOutput.computeInt32Size(2, this.desc);
        }
        i = i2 + this.unknownFields.size();
        this.memoizedSerializedSize = i;
        return i;
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == (byte) 1) {
            return true;
        }
        if (b == (byte) 0) {
            return false;
        }
        // No required fields exist, so the first check caches 1 and every call reports
        // initialized.
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
        return new JvmMethodSignatureBuilder();
    }

    @Override
    public final MessageLite.Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    public final void writeTo(CodedOutput codedOutput) {
        getSerializedSize();
        // Fields go out in field-number order and then the preserved unknown bytes, so parsed
        // input keeps its unrecognized content when written back.
        if ((this.bitField0 & 1) == 1) {
            codedOutput.writeInt32(1, this.name);
        }
        if ((this.bitField0 & 2) == 2) {
            codedOutput.writeInt32(2, this.desc);
        }
        codedOutput.writeRawBytes(this.unknownFields);
    }

    // rethrows checked parse errors without declaring them on the constructor
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

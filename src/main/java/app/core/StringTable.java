/*
 * A protobuf-lite message with one repeated bytes field (field 1) holding a list of strings,
 * together with any unrecognised fields kept as raw bytes. The parsing constructor reads tags
 * until input ends, adds each field-1 value to a list created on first use, and hands other tags
 * to the input to copy into the unknown-field buffer. On success or failure it freezes the list
 * and captures those bytes. getSerializedSize caches the size that writeTo's layout produces, and
 * writeTo emits each string with its tag and length and then the unknown bytes. Instances are
 * built through a shared parser, a default instance with an empty list, or a builder.
 */
package app.core;

import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$StringTableOrBuilder;
import kotlin.reflect.jvm.internal.impl.protobuf.LazyStringList;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.Parser;

public final class StringTable extends kotlin.reflect.jvm.internal.impl.protobuf.g implements ProtoBuf$StringTableOrBuilder {

    public static final ParserFactory PARSER;
    public static final StringTable DEFAULT_INSTANCE;

    /**
     * Starts as the shared empty list and is replaced by a private list only when parsing meets
     * the first field-1 value.
     */
    public LazyStringList strings;
    public final ByteString unknownFields;
    /**
     * -1 means not yet checked, 1 means initialized, and 0 means not initialized.
     */
    public byte memoizedIsInitialized;
    /**
     * -1 means not yet computed. Any other value is the cached byte size.
     */
    public int memoizedSerializedSize;

    static {
        ParserFactory parser = new ParserFactory(15);
        PARSER = parser;
        StringTable defaultInstance = new StringTable();
        DEFAULT_INSTANCE = defaultInstance;
        // The default instance keeps the shared empty list, so it serializes to nothing beyond its
        // empty unknown fields.
        defaultInstance.strings = LazyStringArrayList.EMPTY;
    }

    public StringTable(kotlin.reflect.jvm.internal.impl.protobuf.d builder) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.y;
    }

    public StringTable() {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = ByteString.EMPTY;
    }

    public StringTable(kotlin.reflect.jvm.internal.impl.protobuf.b input) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.strings = LazyStringArrayList.EMPTY;
        CodedOutput codedOutputStream;
        ByteStringOutput unknownFieldsOutput = new ByteStringOutput();
        codedOutputStream = CodedOutput.newInstance(unknownFieldsOutput, 1);
        boolean done = false;
        // Bit 1 records whether a private list replaced the shared empty one. Only then is the
        // list frozen, so the shared empty list is never touched.
        int flag = 0;
        while (!done) {
            try {
                try {
                    try {
                        int tag = input.n();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            LiteralByteString bytes = input.e();
                            if ((flag & 1) != 1) {
                                this.strings = new LazyStringArrayList();
                                flag |= 1;
                            }
                            this.strings.add(bytes);
                        } else {
                            // For any other tag, a false return from the input stops parsing, the
                            // same as tag 0.
                            if (!input.q(tag, codedOutputStream)) {
                                done = true;
                            }
                        }
                    } catch (ProtoParseException e) {
                        // The partly built message is attached to the exception, so callers can
                        // inspect what was read before the failure.
                        e.unfinishedMessage = this;
                        throw e;
                    } catch (IOException e) {
                        ProtoParseException invalidProtocolBufferException = new ProtoParseException(e.getMessage());
                        invalidProtocolBufferException.unfinishedMessage = this;
                        throw invalidProtocolBufferException;
                    }
                } catch (Throwable th) {
                    // Even when parsing fails, the list read so far is frozen and the unknown
                    // bytes are captured before the throwable propagates.
                    if ((flag & 1) == 1) {
                        this.strings = this.strings.getUnmodifiableView();
                    }
                    try {
                        codedOutputStream.flush();
                    } catch (IOException e2) {
                    } finally {
                        this.unknownFields = unknownFieldsOutput.toByteString();
                    }
                    throw th;
                }
            } catch (Throwable th2) {
                // The throwable is rethrown unchanged, and rethrow lets a checked exception pass
                // without being declared.
                throw rethrow(th2);
            }
        }
        if ((flag & 1) == 1) {
            this.strings = this.strings.getUnmodifiableView();
        }
        try {
            codedOutputStream.flush();
        } catch (IOException e3) {
        } finally {
            this.unknownFields = unknownFieldsOutput.toByteString();
        }
    }

    @Override
    public final Parser getParserForType() {
        return PARSER;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        for (int i3 = 0; i3 < this.strings.size(); i3++) {
            ByteString p = this.strings.getByteString(i3);
            // Each string costs the varint size of its length plus its bytes. The size of strings
            // adds one tag byte for each element, because tag 10 fits in one byte. For example,
            // "ab" and "xyz" give (1+2) + (1+3) + 2 = 9 bytes, before unknown fields are added.
            i2 += CodedOutput.computeRawVarint32Size(p.size()) + p.size();
        }
        int size = this.strings.size() + i2;
        int size2 = this.unknownFields.size() + size;
        this.memoizedSerializedSize = size2;
        return size2;
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // The message has no required fields, so the first check always caches and returns true.
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
        StringTableBuilder builder = new StringTableBuilder();
        builder.strings = LazyStringArrayList.EMPTY;
        return builder;
    }

    @Override
    public final MessageLite.Builder toBuilder() {
        StringTableBuilder builder = new StringTableBuilder();
        builder.strings = LazyStringArrayList.EMPTY;
        // Starts from a builder on the empty list and merges this message into it.
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void writeTo(CodedOutput codedOutputStream) {
        // Called so that the size cache is filled before any bytes are written.
        getSerializedSize();
        for (int i = 0; i < this.strings.size(); i++) {
            ByteString p = this.strings.getByteString(i);
            // Field 1 with wire type 2 is written as the single byte 10, which matches the tag the
            // parser expects.
            codedOutputStream.writeTag(1, 2);
            codedOutputStream.writeRawVarint32(p.size());
            codedOutputStream.writeRawBytes(p);
        }
        // Unknown fields are written back verbatim after the known strings, so their bytes pass
        // through a parse and write unchanged.
        codedOutputStream.writeRawBytes(this.unknownFields);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}

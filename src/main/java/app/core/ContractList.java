/*
 * Holds repeated EffectMessage entries in protobuf field 1 behind the lite message interface, plus
 * unrecognized fields kept as raw bytes. The parsing constructor fills contract_ and unknownFields
 * from a stream, and getSerializedSize and writeTo emit the same entries followed by those bytes.
 * Size and initialization results are memoized, so both rely on the list and unknownFields staying
 * unchanged after construction.
 */
package app.core;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$ContractOrBuilder;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.Parser;

public final class ContractList extends kotlin.reflect.jvm.internal.impl.protobuf.g implements ProtoBuf$ContractOrBuilder {
    public static final ParserFactory PARSER = new ParserFactory(5);
    /**
     * The no-argument constructor leaves contract_ unset, so the static block gives this shared
     * default an empty list.
     */
    public static final ContractList defaultInstance = new ContractList();
    /**
     * Cache for isInitialized: -1 means not computed, 0 means false and 1 means true;
     * memoizedSerializedSize likewise uses -1 for not computed.
     */
    public byte memoizedIsInitialized = -1;
    public int memoizedSerializedSize = -1;
    public List contract_;
    // Assigned in the finally blocks of the parsing constructor, so it cannot be final
    public ByteString unknownFields;

    static {
        ContractList.defaultInstance.contract_ = Collections.emptyList();
    }

    public ContractList() {
        this.unknownFields = ByteString.EMPTY;
    }

    public ContractList(kotlin.reflect.jvm.internal.impl.protobuf.d builder) {
        this.unknownFields = builder.y;
    }

    public ContractList(kotlin.reflect.jvm.internal.impl.protobuf.b input, ExtensionRegistryLite extensionRegistry) {
        try {
            // Stays the shared empty list until the first field-1 entry arrives, when z marks the
            // switch to an ArrayList.
            this.contract_ = Collections.emptyList();
            ByteStringOutput unknownFieldsOutput = new ByteStringOutput();
            // Unrecognized fields are written through codedOutput into unknownFieldsOutput, whose
            // bytes become unknownFields when parsing stops.
            CodedOutput codedOutput = CodedOutput.newInstance(unknownFieldsOutput, 1);
            int done = 0;
            boolean z = false;
            while(done == 0) {
                try {
                    try {
                        int tag = input.n();
                        if(tag == 0) {
                            done = 1;
                            continue;
                        }
                        // Tag 10 is field 1 with the length-delimited wire type, (1 << 3) | 2, so
                        // each occurrence appends one EffectMessage in stream order.
                        if(tag == 10) {
                            if(!z) {
                                this.contract_ = new ArrayList();
                                z = true;
                            }
                            this.contract_.add(input.g(EffectMessage.PARSER, extensionRegistry));
                            continue;
                        }
                        // Other nonzero tags go to input.q with codedOutput, and a false result
                        // ends the loop, as tag 0 does.
                        if(input.q(tag, codedOutput)) {
                            continue;
                        }
                        done = 1;
                    }
                    catch(ProtoParseException parseException) {
                        parseException.unfinishedMessage = this;
                        throw parseException;
                    }
                    catch(IOException ioException) {
                        // I/O failures are rewrapped so that every parse error carries the partly
                        // filled message.
                        ProtoParseException parseException = new ProtoParseException(ioException.getMessage());
                        parseException.unfinishedMessage = this;
                        throw parseException;
                    }
                }
                catch(Throwable throwable) {
                    // On failure the list is still frozen and the buffered unknown bytes are still
                    // captured before rethrowing, so the attached unfinished message matches what
                    // a finished parse would leave.
                    if(z) {
                        this.contract_ = Collections.unmodifiableList(this.contract_);
                    }
                    try {
                        codedOutput.flush();
                    }
                    catch(IOException ignored) {
                    }
                    finally {
                        this.unknownFields = unknownFieldsOutput.toByteString();
                    }
                    throw throwable;
                }
            }
            if(z) {
                this.contract_ = Collections.unmodifiableList(this.contract_);
            }
            try {
                codedOutput.flush();
            }
            catch(IOException ignored) {
            }
            finally {
                this.unknownFields = unknownFieldsOutput.toByteString();
            }
        }
        catch(Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return ContractList.defaultInstance;
    }

    @Override
    public final Parser getParserForType() {
        return ContractList.PARSER;
    }

    @Override
    public final int getSerializedSize() {
        // Computed once and then cached: each entry adds computeMessageSize(1, entry) and the
        // unknown bytes add their length, so entries of 5 and 7 bytes plus 3 unknown bytes cache
        // 15.
        int size = this.memoizedSerializedSize;
        if(size != -1) {
            return size;
        }
        int total = 0;
        for(int v = 0; v < this.contract_.size(); ++v) {
            total += CodedOutput.computeMessageSize(1, ((MessageLite)this.contract_.get(v)));
        }
        return this.memoizedSerializedSize = this.unknownFields.size() + total;
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if(b == 1) {
            return true;
        }
        if(b == 0) {
            return false;
        }
        // Stops at the first uninitialized entry; an empty list counts as initialized.
        for(int v = 0; true; ++v) {
            if(v >= this.contract_.size()) {
                this.memoizedIsInitialized = 1;
                return true;
            }
            if(!((EffectMessage)this.contract_.get(v)).isInitialized()) {
                break;
            }
        }
        this.memoizedIsInitialized = 0;
        return false;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
        ContractListBuilder b = new ContractListBuilder();
        // The builder's list starts empty, not null, and toBuilder then merges this message into
        // it.
        b.contracts = Collections.emptyList();
        return b;
    }

    @Override
    public final MessageLite.Builder toBuilder() {
        ContractListBuilder b = new ContractListBuilder();
        b.contracts = Collections.emptyList();
        b.mergeFrom(this);
        return b;
    }

    @Override
    public final void writeTo(CodedOutput codedOutput) {
        // Fills the size cache before the entries are written, in the same order that
        // getSerializedSize counts them.
        this.getSerializedSize();
        for(int v = 0; v < this.contract_.size(); ++v) {
            codedOutput.writeMessage(1, ((MessageLite)this.contract_.get(v)));
        }
        codedOutput.writeRawBytes(this.unknownFields);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

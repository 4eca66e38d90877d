/*
 * Builds Kotlin metadata TypeParameter protobuf messages by collecting fields through merges and
 * then producing a message. bitField bits 1, 2, 4 and 8 record which scalar fields are set. Bits
 * 16 and 32 mark that the upper-bound lists are the builder's own mutable copies. Merges come from
 * another message or from parsing input. buildPartial hands the lists over to the message, and
 * build also requires the result to pass isInitialized.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$TypeParameterOrBuilder;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

public final class TypeParameterBuilder extends kotlin.reflect.jvm.internal.impl.protobuf.e implements ProtoBuf$TypeParameterOrBuilder {
    public int bitField;
    public boolean reified;
    public int typeParameterId;
    public int nameIndex;
    public LayoutKind variance;
    public List upperBounds;
    public List upperBoundIds;

    public static TypeParameterBuilder newBuilder() {
        TypeParameterBuilder builder = new TypeParameterBuilder();
        // A new builder starts with INV variance and shared empty lists, which a merge replaces or
        // copies before any append.
        builder.variance = LayoutKind.INV;
        builder.upperBounds = Collections.emptyList();
        builder.upperBoundIds = Collections.emptyList();
        return builder;
    }

    public final void mergeTypeParameter(TypeParameter typeParameter) {
        // Merging the default instance changes nothing, so the method returns early.
        if (typeParameter == TypeParameter.defaultInstance) {
            return;
        }
        int presentFields = typeParameter.bitField;
        // Each scalar is copied only if its presence bit is set in the source; for example, a
        // source bitField of 3 sets id and name and leaves reified and variance unchanged.
        if ((presentFields & 1) == 1) {
            int id = typeParameter.id_;
            bitField |= 1;
            this.typeParameterId = id;
        }
        if ((presentFields & 2) == 2) {
            int name = typeParameter.name_;
            bitField |= 2;
            this.nameIndex = name;
        }
        if ((presentFields & 4) == 4) {
            boolean reified = typeParameter.reified_;
            bitField |= 4;
            this.reified = reified;
        }
        if ((presentFields & 8) == 8) {
            LayoutKind variance = typeParameter.variance_;
            // getClass() throws NullPointerException on a null variance before bit 8 or the field
            // is touched.
            variance.getClass();
            bitField |= 8;
            this.variance = variance;
        }
        if (!typeParameter.upperBounds_.isEmpty()) {
            // An empty list is replaced by the source's list itself, and bit 16 is cleared to mark
            // it as shared and not to be appended to.
            if (this.upperBounds.isEmpty()) {
                this.upperBounds = typeParameter.upperBounds_;
                this.bitField &= -17;
            } else {
                // A shared list is copied into a new ArrayList before appending, so the source's
                // list is never altered; for example, bounds [A] merged with [B] become a private
                // [A, B] with bit 16 set.
                if ((this.bitField & 16) != 16) {
                    this.upperBounds = new ArrayList(this.upperBounds);
                    this.bitField |= 16;
                }
                this.upperBounds.addAll(typeParameter.upperBounds_);
            }
        }
        if (!typeParameter.upperBoundIds_.isEmpty()) {
            // upperBoundIds follows the same share-or-copy rule, using bit 32; -33 clears that
            // bit.
            if (this.upperBoundIds.isEmpty()) {
                this.upperBoundIds = typeParameter.upperBoundIds_;
                this.bitField &= -33;
            } else {
                if ((this.bitField & 32) != 32) {
                    this.upperBoundIds = new ArrayList(this.upperBoundIds);
                    this.bitField |= 32;
                }
                this.upperBoundIds.addAll(typeParameter.upperBoundIds_);
            }
        }
        b(typeParameter);
        y = y.b(typeParameter.unknownFields);
    }

    @Override
    public final Object clone() {
        // buildPartial freezes any owned lists and clears bits 16 and 32 on this builder, so the
        // next append on either builder copies first.
        TypeParameterBuilder newBuilder = newBuilder();
        newBuilder.mergeTypeParameter(buildPartial());
        return newBuilder;
    }

    @Override
    public final MessageLite build() {
        TypeParameter buildPartial = buildPartial();
        // A failed check throws InvalidStateException; buildPartial alone skips this check.
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw new InvalidStateException();
    }

    public final TypeParameter buildPartial() {
        TypeParameter typeParameter = new TypeParameter(this);
        int fromFlags = this.bitField;
        // Only presence bits are carried over; for example, builder bits 1|2|16 give message bits
        // 3, because bits 16 and 32 describe list ownership, not message fields.
        int toFlags = (fromFlags & 1) != 1 ? 0 : 1;
        // Values are copied whether or not their bit is set, so an unset id still carries the
        // builder's current value.
        typeParameter.id_ = this.typeParameterId;
        if ((fromFlags & 2) == 2) {
            toFlags |= 2;
        }
        typeParameter.name_ = this.nameIndex;
        if ((fromFlags & 4) == 4) {
            toFlags |= 4;
        }
        typeParameter.reified_ = this.reified;
        if ((fromFlags & 8) == 8) {
            toFlags |= 8;
        }
        typeParameter.variance_ = this.variance;
        // The owned list is wrapped unmodifiable and handed to the message; clearing bit 16 makes
        // a later merge copy it instead of appending to the message's list.
        if ((fromFlags & 16) == 16) {
            this.upperBounds = Collections.unmodifiableList(this.upperBounds);
            this.bitField &= -17;
        }
        typeParameter.upperBounds_ = this.upperBounds;
        if ((this.bitField & 32) == 32) {
            this.upperBoundIds = Collections.unmodifiableList(this.upperBoundIds);
            this.bitField &= -33;
        }
        typeParameter.upperBoundIds_ = this.upperBoundIds;
        typeParameter.bitField = toFlags;
        return typeParameter;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return TypeParameter.defaultInstance;
    }

    @Override
    public final boolean isInitialized() {
        // Both id (bit 1) and name (bit 2) must be set, and every upper bound must itself be
        // initialized.
        if (((this.bitField & 1) == 1) && (this.bitField & 2) == 2) {
            for (int index = 0; index < this.upperBounds.size(); index++) {
                // Each upper bound is cast to ProtoType, so a list holding any other object throws
                // ClassCastException.
                if (!((ProtoType) this.upperBounds.get(index)).isInitialized()) {
                    return false;
                }
            }
            return z.e();
        }
        return false;
    }

    @Override
    public final kotlin.reflect.jvm.internal.impl.protobuf.d a(kotlin.reflect.jvm.internal.impl.protobuf.g message) {
        // The cast means any message other than a TypeParameter throws ClassCastException.
        mergeTypeParameter((TypeParameter) message);
        return this;
    }

    @Override
    public final MessageLite.Builder mergeFrom(kotlin.reflect.jvm.internal.impl.protobuf.b input, ExtensionRegistryLite extensionRegistryLite) throws ProtoParseException {
        TypeParameter typeParameter = null;
        TypeParameter parsePartialFrom;
        try {
            try {
                parsePartialFrom = (TypeParameter) TypeParameter.PARSER.parsePartialFrom(input, extensionRegistryLite);
            } catch (ProtoParseException e) {
                // A failed parse returns nothing, so the partial message is taken from the
                // exception; it may be null.
                typeParameter = (TypeParameter) e.unfinishedMessage;
                throw e;
            }
        } catch (Throwable failure) {
            // keep whatever was read before the failure
            if (typeParameter != null) {
                mergeTypeParameter(typeParameter);
            }
            // Non-parse failures leave typeParameter null, so they are rethrown without any merge.
            throw failure;
        }
        // Only a successful parse reaches this line, so each call merges at most once.
        mergeTypeParameter(parsePartialFrom);
        return this;
    }
}

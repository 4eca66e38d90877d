/*
 * Byte string backed directly by one array, read from getOffset() for size() bytes. Here the
 * offset is 0 and the size is the array length, and a subclass that overrides either one shifts
 * the window that every method uses. Equality, hashing, UTF-8 checks, substrings and string
 * conversion all work on that window.
 */
package app.core;

import java.nio.charset.Charset;

public class LiteralByteString extends AbstractByteString {
    public final byte[] bytes;

    public LiteralByteString(byte[] bytes) {
        // Throws NullPointerException on a null array before it is stored.
        bytes.getClass();
        this.bytes = bytes;
    }

    @Override
    public byte byteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public final boolean equals(Object object0) {
        boolean z = true;
        if(object0 == this) {
            return true;
        }
        if(!(object0 instanceof ByteStringBase)) {
            return false;
        }
        if(this.size() != ((ByteStringBase)object0).size()) {
            return false;
        }
        if(this.size() == 0) {
            return true;
        }
        // When both sides are literal, a cached hash of 0 means not yet computed, so only two
        // nonzero, different hashes decide early; otherwise bytes are compared pairwise from each
        // side's offset.
        if(object0 instanceof LiteralByteString) {
            LiteralByteString other = (LiteralByteString)object0;
            int v = this.hash;
            int v1 = other.hash;
            if(v != 0 && v1 != 0 && v != v1) {
                return false;
            }
            int v2 = this.size();
            if(v2 > other.size()) {
                throw new IllegalArgumentException("Length too large: " + v2 + this.size());
            }
            if(v2 > other.size()) {
                throw new IllegalArgumentException(StringBuilders.concat("Ran off end of other: 0, ", v2, ", ").append(other.size()).toString());
            }
            int offset = this.getOffset() + v2;
            int otherIndex = other.getOffset();
            for(int index0 = this.getOffset(); index0 < offset; ++index0) {
                if(this.bytes[index0] != other.bytes[otherIndex]) {
                    z = false;
                    break;
                }
                ++otherIndex;
            }
            return z;
        }
        // Other ByteStringBase kinds decide by comparing themselves against this one.
        return object0.equals(this);
    }

    @Override
    public void copyTo(byte[] target, int length) {
        System.arraycopy(this.bytes, 0, target, 0, length);
    }

    @Override
    public byte internalByteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public final boolean isValidUtf8() {
        int v = this.getOffset();
        int v1 = this.size() + v;
        // Valid only when the processor reports 0 for the range from the offset to the offset plus
        // size.
        return Utf8Validation.PROCESSOR.partialIsValidUtf8(this.bytes, v, v1) == 0;
    }

    @Override
    public final androidx.datastore.preferences.protobuf.j newCodedInput() {
        return androidx.datastore.preferences.protobuf.j.f(this.bytes, this.getOffset(), this.size(), true);
    }

    @Override
    public final int partialHash(int h, int length) {
        int v3 = this.getOffset();
        Charset charset0 = androidx.datastore.preferences.protobuf.a0.a;
        for(int v4 = v3; v4 < v3 + length; ++v4) {
            // Folds each signed byte in as h * 31 + b: starting at h 1 with bytes 2 and 3 gives
            // 33, then 1026, and a byte 0x80 adds -128.
            h = h * 0x1F + this.bytes[v4];
        }
        return h;
    }

    @Override
    public final ByteStringBase substring(int end) {
        int v1 = ByteStringBase.checkRange(0, end, this.size());
        // checkRange bounds end against size; a zero length returns the shared EMPTY, and any
        // other length gives a BoundedByteString over the same array and offset.
        return v1 == 0 ? ByteStringBase.EMPTY : new BoundedByteString(this.bytes, this.getOffset(), v1);
    }

    @Override
    public final String toStringInternal(Charset charset0) {
        return new String(this.bytes, this.getOffset(), this.size(), charset0);
    }

    @Override
    public final void writeTo(ByteOutput output) {
        output.writeLazy(this.bytes, this.getOffset(), this.size());
    }

    public int getOffset() {
        return 0;
    }

    @Override
    public int size() {
        return this.bytes.length;
    }
}

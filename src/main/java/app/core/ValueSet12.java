/*
 * Immutable holder of twelve long values. Equality checks each pair with PackedColor.equalsValue
 * in declaration order and stops at the first mismatch. hashCode folds all twelve values into one
 * int.
 */
package app.core;

public final class ValueSet12 {
    public final long value1;
    public final long value2;
    public final long value3;
    public final long value4;
    public final long value5;
    public final long value6;
    public final long value7;
    public final long value8;
    public final long value9;
    public final long value10;
    public final long value11;
    public final long value12;

    public ValueSet12(long value1, long value2, long value3, long value4, long value5, long value6, long value7, long value8, long value9, long value10, long value11, long value12) {
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.value7 = value7;
        this.value8 = value8;
        this.value9 = value9;
        this.value10 = value10;
        this.value11 = value11;
        this.value12 = value12;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal without checking any field.
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ValueSet12)) {
            return false;
        }
        ValueSet12 valueSet12 = (ValueSet12) obj;
        long j = valueSet12.value1;
        // All twelve pairs must match. A change to the field list must be made here and in
        // hashCode together.
        if (PackedColor.equalsValue(this.value1, j) && PackedColor.equalsValue(this.value2, valueSet12.value2) && PackedColor.equalsValue(this.value3, valueSet12.value3) && PackedColor.equalsValue(this.value4, valueSet12.value4) && PackedColor.equalsValue(this.value5, valueSet12.value5) && PackedColor.equalsValue(this.value6, valueSet12.value6) && PackedColor.equalsValue(this.value7, valueSet12.value7) && PackedColor.equalsValue(this.value8, valueSet12.value8) && PackedColor.equalsValue(this.value9, valueSet12.value9) && PackedColor.equalsValue(this.value10, valueSet12.value10) && PackedColor.equalsValue(this.value11, valueSet12.value11) && PackedColor.equalsValue(this.value12, valueSet12.value12)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = PackedColor.stable;
        // Hashing starts from value1 times 31. With value1 = 1, Long.hashCode gives 1, so the
        // running hash starts at 31.
        int hashCode = Long.hashCode(this.value1) * 31;
        long j = this.value2;
        // Values two to eleven are each passed in turn, with the running hash and 31, to
        // HashMixer.mix. Its result becomes the new running hash.
        hashCode = HashMixer.mix(j, hashCode, 31);
        j = this.value3;
        hashCode = HashMixer.mix(j, hashCode, 31);
        j = this.value4;
        hashCode = HashMixer.mix(j, hashCode, 31);
        j = this.value5;
        hashCode = HashMixer.mix(j, hashCode, 31);
        j = this.value6;
        hashCode = HashMixer.mix(j, hashCode, 31);
        j = this.value7;
        hashCode = HashMixer.mix(j, hashCode, 31);
        j = this.value8;
        hashCode = HashMixer.mix(j, hashCode, 31);
        j = this.value9;
        hashCode = HashMixer.mix(j, hashCode, 31);
        j = this.value10;
        hashCode = HashMixer.mix(j, hashCode, 31);
        j = this.value11;
        hashCode = HashMixer.mix(j, hashCode, 31);
        // value12 is added last with no further multiply by 31.
        return Long.hashCode(this.value12) + hashCode;
    }
}

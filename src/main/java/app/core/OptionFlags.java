/*
 * Value object holding a mode number and three boolean flags, compared and hashed by those four
 * fields. The two convenience constructors chain into the full constructor, building the mode bits
 * through flagsFor.
 */
package app.core;

public final class OptionFlags {
    public final int mode;
    public final boolean strict;
    public final boolean lenient;
    public final boolean verbose;

    public OptionFlags(int i, boolean z, boolean z2, boolean z3, boolean z4, boolean z5) {
        this.mode = i;
        this.strict = z;
        this.lenient = z2;
        this.verbose = z3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OptionFlags)) {
            return false;
        }
        OptionFlags optionFlags = (OptionFlags) obj;
        if (this.mode != optionFlags.mode) {
            return false;
        }
        if (this.strict != optionFlags.strict) {
            return false;
        }
        if (this.lenient != optionFlags.lenient) {
            return false;
        }
        return this.verbose == optionFlags.verbose;
    }

    @Override
    public final int hashCode() {
        int i = this.mode * 31;
        int i2 = HashSupport.mix(this.strict, i, 31);
        int i3 = HashSupport.mix(this.lenient, i2, 31);
        // The hash mixes in all four fields plus fixed true and false terms, so equal objects get
        // equal hashes.
        int i4 = HashSupport.mix(true, HashSupport.mix(this.verbose, i3, 31), 31);
        return Boolean.hashCode(false) + i4;
    }

    public OptionFlags(boolean z, int i) {
        // Bit 1 of the mask forces the first flag false, and bits 2, 4 and 8 set the next flags.
        // Mode 1 is passed here, so strict comes out true. For example, OptionFlags(true, 0)
        // reaches flagsFor(true, 1, false), which gives 262144 | 0x200 = 262656.
        this((i & 1) != 0 ? false : z, (i & 2) != 0, (i & 4) != 0, 1, true, (i & 8) != 0);
    }

    public OptionFlags(boolean z, boolean z2, boolean z3, int i, boolean z4, boolean z5) {
        this(flagsFor(z, i, z5), i == 1, z2, z3, z4, false);
    }

    // Picks the base bits from the first flag, then adds the bits selected by the mode and the last flag.
    private static int flagsFor(boolean z, int i, boolean z5) {
        int flags = !z ? 262152 : 262144;
        if (i == 2) {
            flags |= 0x2000;
        }
        return !z5 ? flags | 0x200 : flags;
    }
}

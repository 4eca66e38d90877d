package app.core;

import java.util.TreeMap;

public final class SparseFlags
{
    /**
     * Holds sixteen four-bit token slots packed into bits, plus optional extras and a link to a
     * next segment.
     */
    public final Object[] slots = new Object[16];
    public long bits;
    public TreeMap extras;
    public SparseFlags next;

    public SparseFlags() {
        super();
    }

    // Slot i keeps its first value under key 2i+1 and its second under key 2i.
    public final void putExtra(final int i, final Object o, final Object o2) {
        if (this.extras == null) {
            this.extras = new TreeMap();
        }
        if (o != null) {
            this.extras.put(i + i + 1, o);
        }
        if (o2 != null) {
            this.extras.put(i + i, o2);
        }
    }
    
    // Each slot takes four bits of the ordinal; from index 16 on a new segment is started.
    public final SparseFlags setFlag(final int i, final JsonToken t) {
        if (i < 16) {
            long ordinal = (long)t.ordinal();
            if (i > 0) {
                // Slot i sits at bit offset 4i; for example, slot 3 is shifted left by 12.
                ordinal <<= (i << 2);
            }
            // Bits are only ever OR-ed in, so setting a slot again never clears its earlier bits.
            this.bits |= ordinal;
            return null;
        }
        (this.next = new SparseFlags()).bits |= (long)t.ordinal();
        return this.next;
    }
    
    public final JsonToken getFlag(final int n) {
        long bits = this.bits;
        if (n > 0) {
            bits >>= (n << 2);
        }
        // Only the low four bits are kept; a zero nibble maps to enumValues[0], which is null.
        return SparseFlags.enumValues[(int)bits & 0xF];
    }
    
    public static final JsonToken[] enumValues;
    
    static {
        enumValues = new JsonToken[16];
        final JsonToken[] values = JsonToken.values();
        // Copies at most fifteen constants, starting from ordinal 1, so entry 0 and any unfilled
        // entries stay null.
        System.arraycopy(values, 1, enumValues, 1, Math.min(15, values.length - 1));
    }
}

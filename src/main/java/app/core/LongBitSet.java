/*
 * Each bit operation on index i either works on value directly or recurses into the chained set
 * with i − 64. insert and remove shift bits along the whole chain, carrying one bit between
 * neighbouring sets. The queue-backed listener instead offers each result's item to its queue and
 * updates the static QueueState.
 */
package app.core;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

// In mode 0 this is a bit set of 64 bits per instance, with higher indices kept in the chained set in next.
// In mode 3 it forwards successful results into the queue held in next.
public final class LongBitSet implements OnSuccessListener {
    public final int mode;
    public long value;
    public Object next;

    public LongBitSet(LinkedBlockingQueue queue, long value) {
        mode = 3;
        next = queue;
        this.value = value;
    }

    /**
     * Mode 2 starts value at 60, and mode 1 sets next to FailureReason.REASON_UNKNOWN. Every other
     * mode starts empty with no chained set.
     */
    public LongBitSet(int mode) {
        this.mode = mode;
        if (mode != 1) {
            if (mode != 2) {
                value = 0L;
                return;
            }
            value = 60L;
            return;
        }
        value = 0L;
        next = FailureReason.REASON_UNKNOWN;
    }

    public final void clear(int index) {
        if (index >= 64) {
            LongBitSet nextSet = (LongBitSet) next;
            if (nextSet != null) {
                nextSet.clear(index - 64);
            }
        } else {
            value &= ~(1L << index);
        }
    }

    /**
     * Counts set bits strictly below index. For example, value 0b1011 with index 2 masks to 0b11
     * and gives 2. For an index of 64 or more, all set bits of value are added to the count from
     * next.
     */
    public final int countOnesBefore(int index) {
        LongBitSet nextSet = (LongBitSet) next;
        if (nextSet == null) {
            if (index >= 64) {
                return Long.bitCount(value);
            }
            return Long.bitCount(value & (1L << index) - 1L);
        }
        if (index < 64) {
            return Long.bitCount(value & (1L << index) - 1L);
        }
        int higher = nextSet.countOnesBefore(index - 64);
        return Long.bitCount(value) + higher;
    }

    public final void ensureNext() {
        if ((LongBitSet) next == null) {
            next = new LongBitSet(0);
        }
    }

    public final boolean get(int index) {
        if (index >= 64) {
            // Reading a high index allocates the chained set if it is missing, so even get can
            // grow the chain.
            ensureNext();
            return ((LongBitSet) next).get(index - 64);
        }
        return (value & 1L << index) != 0L;
    }

    // Shifts all bits from index upwards by one and stores bit at index; the top bit moves into the next set.
    public final void insert(int index, boolean bit) {
        if (index >= 64) {
            ensureNext();
            ((LongBitSet) next).insert(index - 64, bit);
        } else {
            long current = this.value;
            boolean lastBitSet;
            if ((0x8000000000000000L & current) != 0L) {
                lastBitSet = true;
            } else {
                lastBitSet = false;
            }
            long mask = (1L << index) - 1L;
            // Bits at and above index move up one while lower bits stay put. The old bit 63, saved
            // beforehand, goes into bit 0 of next. Example: value 0b101 with insert(1, true) gives
            // 0b1011.
            this.value = (current & ~mask) << 1 | current & mask;
            if (bit) {
                set(index);
            } else {
                clear(index);
            }
            // A chain that already exists must shift too, so the carry happens even when the
            // carried bit is zero.
            if (lastBitSet || (LongBitSet) next != null) {
                ensureNext();
                ((LongBitSet) next).insert(0, lastBitSet);
            }
        }
    }

    // Removes the bit at index, shifting the higher bits down by one; returns whether it was set.
    public final boolean remove(int index) {
        if (index >= 64) {
            ensureNext();
            return ((LongBitSet) next).remove(index - 64);
        }
        long bitMask = 1L << index;
        long current = this.value;
        boolean wasSet = (current & bitMask) != 0L;
        long cleared = current & ~bitMask;
        this.value = cleared;
        long lowerMask = bitMask - 1L;
        // Bits above index move down one. Because the slot at index was cleared, the rotation
        // brings a zero into bit 63, which is then filled from bit 0 of next so the chain also
        // shifts down.
        this.value = cleared & lowerMask | Long.rotateRight(~lowerMask & cleared, 1);
        LongBitSet nextSet = (LongBitSet) next;
        if (nextSet != null) {
            if (nextSet.get(0)) {
                set(63);
            }
            ((LongBitSet) next).remove(0);
        }
        return wasSet;
    }

    public final void reset() {
        value = 0L;
        LongBitSet nextSet = (LongBitSet) next;
        if (nextSet != null) {
            nextSet.reset();
        }
    }

    public final void set(int index) {
        if (index >= 64) {
            ensureNext();
            ((LongBitSet) next).set(index - 64);
        } else {
            value |= 1L << index;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        SuccessResult successResult = (SuccessResult) result;
        // QueueState.extra and QueueState.current are static, so every listener built with a queue
        // writes the same shared state.
        QueueState.extra = successResult.extra;
        ((BlockingQueue) next).offer(successResult.item);
        QueueState.current = QueueState.fromLong(value);
    }

    @Override
    public final String toString() {
        switch (mode) {
            case 0:
                // Prints the highest chained set first, joined by "xx", so the text reads from
                // high indices to low.
                return (LongBitSet) next == null ? Long.toBinaryString(value) : ((LongBitSet) next).toString() + "xx" + Long.toBinaryString(value);
            default:
                return super.toString();
        }
    }
}

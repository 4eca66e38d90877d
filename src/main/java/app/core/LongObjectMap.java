/*
 * Sorted map from long keys to objects, held in parallel arrays. Lookups binary-search the first
 * size keys. put builds and returns a new instance instead of changing this one.
 */
package app.core;

public final class LongObjectMap {
    /**
     * Number of entries that lookups consider. Keys must be ascending for binarySearch and put to
     * give correct results.
     */
    public final int size;
    public final long[] keys;
    public final Object[] values;

    public LongObjectMap(int size, long[] keys, Object[] values) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }

    // Index of key in the sorted keys, or a negative value when it is absent.
    public final int binarySearch(long key) {
        int n = this.size;
        int lo = n - 1;
        if (lo == -1) return -1; // empty

        long[] array = this.keys;
        int hi;
        // With a single entry, the method returns 0 on a match, -1 when key is smaller and -2 when
        // it is larger. Both misses follow the -(insertion point + 1) rule.
        if (lo == 0) {
            long only = array[0];
            if (only == key) return 0;
            return only > key ? -1 : -2;
        }

        lo = 0;
        hi = n - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            long diff = array[mid] - key;
            if (diff < 0) {
                lo = mid + 1;
            } else if (diff > 0) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        // A miss returns -(insertion point + 1). For keys [2, 5, 9] and key 6, lo becomes 2 and hi
        // falls to 1, giving -3.
        return -(lo + 1);
    }
    
    // Returns a copy with the entry inserted in key order; entries with null values are dropped.
    public final LongObjectMap put(long key, Object value) {
        Object[] thisValues = this.values;
        // Only non-null values are counted, so entries with null values vanish from the copy, and
        // one slot is added for the new key.
        int actualSize = 0;
        for (Object v : thisValues) {
            if (v != null) actualSize++;
        }
        int newSize = actualSize + 1;

        long[] newKeys = new long[newSize];
        Object[] newValues = new Object[newSize];

        if (newSize > 1) {
            int srcIdx, dstIdx;
            for (srcIdx = 0, dstIdx = 0; dstIdx < newSize && srcIdx < this.size; srcIdx++) {
                long k = this.keys[srcIdx];
                Object v = thisValues[srcIdx];

                // At the first larger key, the new entry is placed and the loop breaks without
                // advancing srcIdx, so the second loop starts at that larger key.
                if (k > key) {
                    newKeys[dstIdx] = key;
                    newValues[dstIdx] = value;
                    dstIdx++;
                    break;
                }

                if (v != null) {
                    newKeys[dstIdx] = k;
                    newValues[dstIdx] = v;
                    dstIdx++;
                }
            }

            // Reaching the end of the source means no larger key was seen, so the new entry goes
            // last.
            if (srcIdx == this.size) {
                newKeys[dstIdx] = key;
                newValues[dstIdx] = value;
            } else {
                // For keys [1, 4] and put(3, c): 1 is copied, 3 is inserted before 4, and then
                // this loop copies 4, giving [1, 3, 4].
                while (dstIdx < newSize) {
                    long k = this.keys[srcIdx];
                    Object v = thisValues[srcIdx];
                    if (v != null) {
                        newKeys[dstIdx] = k;
                        newValues[dstIdx] = v;
                        dstIdx++;
                    }
                    srcIdx++;
                }
            }
        } else {
            // Reached when this map is empty or all its values are null.
            newKeys[0] = key;
            newValues[0] = value;
        }

        return new LongObjectMap(newSize, newKeys, newValues);
    }
}

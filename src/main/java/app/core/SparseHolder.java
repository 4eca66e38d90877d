/*
 * Maps int keys to EntryQueue objects in a SparseArray and creates each queue lazily on first
 * lookup.
 */
package app.core;

import android.util.SparseArray;

public final class SparseHolder {
    public SparseArray entries;
    public int size;

    /**
     * The same key always returns the same queue. The entries array must be assigned before the
     * first call, or this throws NullPointerException. The size field is left untouched.
     */
    public final EntryQueue getOrCreate(int key) {
        SparseArray sparseArray = this.entries;
        EntryQueue queue = (EntryQueue) sparseArray.get(key);
        if (queue == null) {
            queue = new EntryQueue();
            sparseArray.put(key, queue);
        }
        return queue;
    }
}

package app.core;

import android.util.SparseArray;

/**
 * Holds a SparseArray created with an initial capacity of 10.
 */
public final class SparseStore {
    public final SparseArray<Object> entries;
    
    public SparseStore() {
        // The capacity only presizes storage; the array still grows beyond ten entries.
        this.entries = new SparseArray<>(10);
    }
}

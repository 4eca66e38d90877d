/*
 * Walks an indexed map by position and acts as both the iterator and the current entry. next
 * advances the index and returns this same object, so an entry that was handed out changes as
 * iteration continues. The retained flag marks that a current entry exists; the entry accessors
 * and remove require it. remove clears the flag and shifts index and end back, so the next call
 * lands on the element that slid into the removed slot.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public final class MapEntryIterator implements Iterator, Map.Entry {
    public final IndexedMap container;
    /**
     * Last valid index. It starts at size - 1, so an empty map gives -1 and hasNext is false at
     * once.
     */
    public int end;
    public boolean retained;
    public int index;

    public MapEntryIterator(IndexedMap map) {
        this.container = map;
        this.end = map.size - 1;
        // -1 means before the first element; the first next moves to 0.
        this.index = -1;
    }

    @Override
    public final boolean equals(Object other) {
        if (!this.retained) {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) other;
        // Compares the other entry's key and value null-safely with the container's key and value
        // at the current index.
        if (Intrinsics.areEqual(entry.getKey(), this.container.keyAt(this.index)) && Intrinsics.areEqual(entry.getValue(), this.container.valueAt(this.index))) {
            return true;
        }
        return false;
    }

    @Override
    public final Object getKey() {
        if (!this.retained) {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }
        return this.container.keyAt(this.index);
    }

    @Override
    public final Object getValue() {
        if (!this.retained) {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }
        return this.container.valueAt(this.index);
    }

    @Override
    public final boolean hasNext() {
        if (this.index < this.end) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (!this.retained) {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }
        Object keyAt = this.container.keyAt(this.index);
        Object valueAt = this.container.valueAt(this.index);
        int i = 0;
        // Follows the Map.Entry hash rule: key hash XOR value hash, with null counting as 0. For
        // example, key hash 6 and a null value give 6.
        int hashCode = keyAt == null ? 0 : keyAt.hashCode();
        if (valueAt != null) {
            i = valueAt.hashCode();
        }
        return hashCode ^ i;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            this.index++;
            this.retained = true;
            return this;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        if (this.retained) {
            this.container.removeAt(this.index);
            // Stepping both back keeps the walk aligned after the shift. For example, removing
            // index 2 of 5 leaves index 1 and end 3, so next returns the old fourth element.
            this.index--;
            this.end--;
            this.retained = false;
            return;
        }
        throw new IllegalStateException();
    }

    @Override
    public final Object setValue(Object value) {
        if (this.retained) {
            // Returns whatever the container's setValueAt returns for that slot.
            return this.container.setValueAt(this.index, value);
        }
        throw new IllegalStateException("This container does not support retaining Map.Entry objects");
    }

    @Override
    public final String toString() {
        // Goes through getKey and getValue, so it also throws when there is no current entry.
        return getKey() + "=" + getValue();
    }
}

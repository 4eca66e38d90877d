package app.core;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class IndexedMap extends SimpleMapBase implements Map {
    public EntrySetView entrySetView;
    public KeySetView keySetView;
    public ValuesView valuesView;

    public IndexedMap() {}

    public IndexedMap(int size) {
        super(size);
    }

    /** Копирует записи другой карты; при null карта остаётся пустой */
    public IndexedMap(IndexedMap fromMap) {
        super(0);
        if (fromMap != null) {
            // Snapshot the source size so the copy length stays fixed while entries are written
            // into this map.
            int originalSize = fromMap.size;
            ensureCapacity(size + originalSize);

            // The fresh map starts with size 0, so the raw array copy path is taken whenever the
            // source has entries.
            if (size == 0) {
                if (originalSize > 0) {
                    ArrayUtils.copyIntArray(0, 0, fromMap.hashes, hashes, originalSize);
                    // Keys and values alternate in one array, so n entries fill 2n slots; 3
                    // entries copy 6 objects.
                    ArrayUtils.copyObjectArray(fromMap.array, array, 0, 0, (originalSize << 1));
                    // Size is set only after both copies finish, so the new entries count only
                    // once the arrays hold them.
                    size = originalSize;
                }
            } else for (int i = 0; i < originalSize; i++) put(fromMap.keyAt(i), fromMap.valueAt(i));
        }
    }

    /** Checks whether a key is present in the hash map or not. @param key key which is to be checked for presence in the hash map */
    @Override
    public final boolean containsKey(Object key) { return super.containsKey(key); }

    /** Checks whether a value is present in the hash map or not. @param value value which is to be checked for presence in the hash map */
    @Override
    public final boolean containsValue(Object value) { return super.containsValue(value); }

    /** Returns a set view of the mappings contained in the hash map. */
    @Override
    public final Set entrySet() {
        // The view is made on first call and cached, so later calls return the same object.
        EntrySetView entrySetView = this.entrySetView;
        if (entrySetView == null) {
            entrySetView = new EntrySetView(0, this);
            this.entrySetView = entrySetView;
        }
        return entrySetView;
    }

    /** Returns value of the given key. @param key key which is to be searched for its value in the hash map */
    @Override
    public final Object get(Object key) { return super.get(key); }

    /** Checks whether the given collection of keys consists in the Map's current keys */
    public final boolean containsAllKeys(Collection collection) {
        for (Object key : collection) if (!super.containsKey(key)) return false;
        return true;
    }

    /**
     * Removes the given keys.
     * @return {@code true} if the map was modified
     */
    public final boolean removeAllKeys(Collection keys) {
        // Modification is found by comparing sizes, so keys that are absent leave the result
        // false.
        int oldSize = size;
        for (Object key : keys) super.remove(key);
        return oldSize != size;
    }

    /** Returns a set view of the keys contained in the hash map. */
    @Override
    public final Set keySet() {
        KeySetView keySetView = this.keySetView;
        if (keySetView == null) {
            keySetView = new KeySetView(this);
            this.keySetView = keySetView;
        }
        return keySetView;
    }

    /**
     * Leaves only the given keys in this Map.
     *
     * @return {@code true} if the map was modified
     */
    public final boolean retainAllKeys(Collection keysToRetain) {
        int oldSize = size;
        // The loop walks down from the end so that removeAt does not shift entries that are still
        // to be checked.
        for (int i = oldSize - 1; i >= 0; i--) if (!keysToRetain.contains(keyAt(i))) removeAt(i);
        return oldSize != size;
    }

    /** Copies all of the mappings from the given map into this map. @param m mappings to be stored in this map */
    @Override
    public final void putAll(Map m) {
        int oldSize = size;
        // Capacity is reserved for the worst case of no shared keys; duplicate keys only leave the
        // extra room unused.
        ensureCapacity(m.size() + oldSize);
        for (Entry entry : (Set<Entry>) m.entrySet()) put(entry.getKey(), entry.getValue());
    }

    /** Removes a key from the map. @param key key to be removed from the map */
    @Override
    public final Object remove(Object key) { return super.remove(key); }

    /** Returns a collection view of the values contained in the hash map. */
    @Override
    public final Collection values() {
        ValuesView values = this.valuesView;
        if (values == null) {
            values = new ValuesView(this);
            this.valuesView = values;
        }
        return values;
    }
}

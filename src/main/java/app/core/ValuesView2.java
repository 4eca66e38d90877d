/*
 * A read-only view of a HashTrieMap's values. Size and contains delegate to the map. iterator
 * builds a new path of 8 ValueIteratorItem objects and walks from the map's root, so each call to
 * iterator starts its own traversal.
 */
package app.core;

import androidx.compose.runtime.external.kotlinx.collections.immutable.ImmutableCollection;

import java.util.Iterator;

public final class ValuesView2 extends ReadOnlyCollectionBase implements ImmutableCollection {
    public final HashTrieMap map;

    public ValuesView2(HashTrieMap map) {
        this.map = map;
    }

    @Override
    public final int getSize() {
        return this.map.size;
    }

    @Override
    public final boolean contains(Object value) {
        return this.map.containsValue(value);
    }

    @Override
    public final Iterator iterator() {
        HashTrieMap m = this.map;
        // The path has a fixed length of 8, and every slot is filled before the iterator is
        // created.
        IteratorItem[] path = new IteratorItem[8];
        int j = 0;
        do {
            if(j >= 8) {
                return new MapValuesIterator(m.root, path);
            }
            path[j] = new ValueIteratorItem();
            ++j;
        }
        while(true);
    }
}

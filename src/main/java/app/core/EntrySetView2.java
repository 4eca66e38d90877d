/*
 * Entry-set view backed by a HashMapBase: size and clear act on the map, iteration goes through
 * EntryIterator, and adding is refused.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

public final class EntrySetView2 extends AbstractEntrySet {
    public final HashMapBase map;

    public EntrySetView2(HashMapBase map) {
        this.map = map;
    }

    @Override
    public final boolean add(Object element) {
        // The cast runs first, so a non-Map.Entry argument throws ClassCastException rather than
        // UnsupportedOperationException.
        Map.Entry entry = (Map.Entry)element;
        throw new UnsupportedOperationException();
    }

    @Override
    public final int getSize() {
        HashMapBase map = this.map;
        map.getClass();
        return map.size;
    }

    @Override
    public final void clear() {
        map.clear();
    }

    @Override
    public final Iterator iterator() {
        return new EntryIterator(map);
    }
}

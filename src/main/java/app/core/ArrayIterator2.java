/*
 * Iterates an object array forward from a chosen start index and carries the source tag alongside.
 * A clone copies the current position, so each copy advances on its own while reading the same
 * array.
 */
package app.core;

import java.util.Iterator;

public final class ArrayIterator2 implements Iterator<Object>, Cloneable {
    public final Object[] array;
    public int index;
    public final ArraySource arrayType;

    public ArrayIterator2(ArraySource arrayType, Object[] array, int i) {
        this.arrayType = arrayType;
        this.array = array;
        this.index = i;
    }

    @Override
    public Object clone() {
        return new ArrayIterator2(arrayType, array, index);
    }

    @Override
    public boolean hasNext() {
        // The iterator is finished once index reaches the length, so a start index at or past the
        // end yields nothing.
        return index < array.length;
    }

    @Override
    public Object next() {
        // There is no hasNext check here: index is advanced first, then the array read throws
        // ArrayIndexOutOfBoundsException if the old index was out of range.
        int i = index;
        index = i + 1;
        return array[i];
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}

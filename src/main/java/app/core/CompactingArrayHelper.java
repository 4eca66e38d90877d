/*
 * Provides a shared sentinel for removed ItemList entries and an in-place pass that squeezes those
 * entries out of the parallel keys and values arrays.
 */
package app.core;

public abstract class CompactingArrayHelper {
    /**
     * Entries are matched by identity, so no stored value can be mistaken for this marker.
     */
    public static final Object REMOVED_MARKER = new Object();

    // Moves the entries that are not marked as removed to the front, keeping their order.
    public static final void compact(ItemList itemList) {
        int[] iArr = itemList.keys;
        Object[] objArr = itemList.values;
        int size = itemList.size;
        int i = 0;
        int writeIndex = 0;
        while (i < size) {
            Object element = objArr[i];
            int i2 = i + 1;
            if (element != REMOVED_MARKER) {
                if (i != writeIndex) {
                    iArr[writeIndex] = iArr[i];
                    objArr[writeIndex] = element;
                    objArr[i] = null;
                }
                writeIndex++;
            }
            i = i2;
        }
        // Example: values [a, MARKER, b] end as [a, b, null] with size 2 and the garbage flag
        // cleared.
        itemList.hasGarbage = false;
        itemList.size = writeIndex;
    }
}

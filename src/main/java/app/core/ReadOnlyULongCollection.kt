/*
 * Exposes a LongArray as a read-only collection of ULong, storing each value as the Long with the
 * same bits; contains converts its argument with toLong.
 */
package app.core

import java.util.Arrays

@JvmInline
value class ReadOnlyULongCollection(
    val storage: LongArray,
) : Collection<ULong> {

    override val size: Int
        get() = storage.size

    override fun isEmpty(): Boolean {
        return storage.isEmpty()
    }

    override fun contains(element: ULong): Boolean {
        return storage.contains(element.toLong())
    }

    override fun containsAll(elements: Collection<ULong>): Boolean {
        // Any element that is not a ULong makes the result false.
        return (elements as Collection<*>).all { it is ULong && storage.contains(it.toLong()) }
    }

    override fun iterator(): Iterator<ULong> {
        return ULongStorageIterator(storage)
    }

    override fun toString(): String {
        return "ULongArray(storage=" + Arrays.toString(storage) + ")"
    }
}

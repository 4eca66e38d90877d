/*
 * Iterator over exactly one value: hasNext is true until next returns the value, after which next
 * throws and remove is never supported.
 */
package app.core

import java.util.NoSuchElementException

class SingleValueIterator(@JvmField val value: Any?) : MutableIterator<Any?> {
    @JvmField
    var unconsumed: Boolean = true

    override fun hasNext(): Boolean {
        return unconsumed
    }

    override fun next(): Any? {
        if (unconsumed) {
            unconsumed = false
            return value
        } else {
            throw NoSuchElementException()
        }
    }

    override fun remove() {
        throw UnsupportedOperationException()
    }
}

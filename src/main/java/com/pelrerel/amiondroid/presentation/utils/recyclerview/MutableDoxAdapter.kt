/*
 * Extends DoxAdapter with position-checked insertion, removal and moving, returning a Boolean that
 * tells whether the change was made. Because items is overridden by the constructor parameter,
 * this adapter works on the caller's own list rather than a copy.
 */
package com.pelrerel.amiondroid.presentation.utils.recyclerview

import com.pelrerel.amiondroid.presentation.utils.recyclerview.items.Item

class MutableDoxAdapter(override val items: MutableList<Item>) : DoxAdapter(items) {

    @Suppress("BooleanMethodIsAlwaysInverted")
    fun addItem(item: Item, position: Int = items.size): Boolean {
        // A position equal to size is accepted and appends at the end.
        if (position < 0 || position > items.size) {
            return false
        }
        items.add(position, item)
        notifyItemInserted(position)
        return true
    }

    @Suppress("BooleanMethodIsAlwaysInverted")
    fun addItems(items: List<Item>, position: Int = this.items.size): Boolean {
        if (position < 0 || position > this.items.size) {
            return false
        }
        this.items.addAll(position, items)
        notifyItemRangeInserted(position, items.size)
        return true
    }

    @Suppress("BooleanMethodIsAlwaysInverted")
    fun removeItem(index: Int): Boolean {
        if (items.size > index) {
            items.removeAt(index)
            notifyItemRemoved(index)
            return true
        }
        return false
    }

    fun swapItems(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                // Swaps neighbours: items[i + 1] is read first, also stores items[i] into slot i +
                // 1, and the read value then lands in slot i. Moving 1 to 3 in [A, B, C, D] gives
                // [A, C, B, D] then [A, C, D, B], which is the order notifyItemMoved reports.
                items[i] = items[i + 1].also { items[i + 1] = items[i] }
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                items[i] = items[i - 1].also { items[i - 1] = items[i] }
            }
        }
        notifyItemMoved(fromPosition, toPosition)
    }

    @Suppress("BooleanMethodIsAlwaysInverted")
    fun removeItem(item: Item): Boolean {
        if (!items.contains(item)) {
            return false
        }
        val index = items.indexOf(item)
        items.removeAt(index)
        notifyItemRemoved(index)
        return true
    }
}

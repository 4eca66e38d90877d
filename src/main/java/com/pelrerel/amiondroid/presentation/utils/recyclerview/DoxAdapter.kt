/*
 * Shows a mutable list of Item rows in a RecyclerView. Each row's layout id is both its view type
 * and the layout that gets inflated, and binding is passed on to the row. Every mutator changes
 * the list first and then sends the matching notification: a ranged one where the affected
 * positions are known, and a full refresh where they are not.
 */
package com.pelrerel.amiondroid.presentation.utils.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.pelrerel.amiondroid.presentation.utils.recyclerview.items.Item

@Suppress("UnnecessaryAbstractClass")
open class DoxAdapter(list: List<Item> = listOf()) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Holds a copy of the constructor list, so later changes to the caller's list are not seen
     * here.
     */
    open val items: MutableList<Item> = list.toMutableList()

    fun getItem(position: Int): Item = items[position]

    fun add(item: Item, position: Int = items.size) {
        items.add(position, item)
        notifyItemInserted(position)
    }

    fun addAll(itemList: List<Item>) {
        addAllAtPosition(items.size, itemList)
    }

    fun addAllAtPosition(position: Int, itemList: List<Item>) {
        if (itemList.isEmpty()) return
        items.addAll(position, itemList)
        notifyItemRangeInserted(position, itemList.size)
    }

    fun removeAll() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = getItem(position).layout

    fun removeAll(itemList: List<Item>) {
        if (itemList.isEmpty()) return
        // Removed rows may be scattered, so no single range notification fits and a full refresh
        // follows.
        items.removeAll(itemList)
        notifyDataSetChanged()
    }

    fun removeAt(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    fun replaceList(items: List<Item>) {
        when {
            // Optimization for initializing the list
            this.items.isEmpty() -> {
                this.items.addAll(items)
                notifyDataSetChanged()
            }

            // If the old list contains all the new items and the list sizes are equal, then no difference
            !this.items.containsAll(items) || this.items.size != items.size -> {
                // The diff must run before clear because the callback reads this.items by
                // reference, and clearing first would make the old list look empty. If the sizes
                // match and every new row is already present, nothing is updated, so [A, B]
                // replaced by [B, A] changes nothing.
                val diffResult = DiffUtil.calculateDiff(ItemDiffUtilCallback(this.items, items), true)
                diffResult.dispatchUpdatesTo(this@DoxAdapter)
                this.items.clear()
                this.items.addAll(items)
            }
        }
    }

    fun <T : Item> updateItem(
        item: T,
        action: T.() -> Unit,
    ) {
        // The index is taken before action runs, since the action may change fields that equals
        // relies on; the item itself is sent as the change payload.
        val itemPosition = items.indexOf(item)
        item.action()
        notifyItemChanged(itemPosition, item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder = BaseViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
    ) = getItem(position).bind(holder)
}

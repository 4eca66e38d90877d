/*
 * Adapts two Item lists to DiffUtil, leaving identity checks to isItemTheSame and content checks
 * to areContentsTheSame on the old row. The lists are kept by reference, so they must not change
 * while a diff runs.
 */
package com.pelrerel.amiondroid.presentation.utils.recyclerview

import androidx.recyclerview.widget.DiffUtil
import com.pelrerel.amiondroid.presentation.utils.recyclerview.items.Item

class ItemDiffUtilCallback(private val oldList: List<Item>, private val newList: List<Item>) : DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].areContentsTheSame(newList[newItemPosition])

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].isItemTheSame(newList[newItemPosition])

    override fun getNewListSize(): Int = newList.size

    override fun getOldListSize(): Int = oldList.size
}

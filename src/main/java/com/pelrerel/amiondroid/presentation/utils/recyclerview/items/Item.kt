/*
 * Base type for rows shown by DoxAdapter. layout serves as both the view type and the layout to
 * inflate, bind fills the holder, and the two comparison methods, which default to equals, drive
 * DiffUtil updates.
 */
package com.pelrerel.amiondroid.presentation.utils.recyclerview.items

import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.pelrerel.amiondroid.presentation.utils.recyclerview.BaseViewHolder

abstract class Item {
    @get:LayoutRes
    abstract val layout: Int

    open fun isItemTheSame(item: Item) = item == this

    open fun areContentsTheSame(item: Item) = item == this

    /**
     * All instances of one subclass share a hash, which stays consistent with any equals that only
     * matches instances of the same class.
     */
    override fun hashCode(): Int = javaClass.hashCode()

    @Suppress("UNCHECKED_CAST")
    fun <BindingType : ViewDataBinding> bindView(view: View): BindingType {
        val viewDataBinding = DataBindingUtil.bind<ViewDataBinding>(view)
        return viewDataBinding as BindingType?
            ?: throw IllegalAccessException("layout must be ${view.context.resources.getResourceName(layout)}")
    }

    abstract fun bind(viewHolder: BaseViewHolder)
}

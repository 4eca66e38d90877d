/*
 * A row that only shows the loading layout; bind does nothing because the layout takes no data.
 */
package com.pelrerel.amiondroid.presentation.utils.recyclerview.items

import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.utils.recyclerview.BaseViewHolder

class InfiniteLoadingItem : Item() {
    override val layout: Int
        get() = R.layout.infinite_loading_item

    override fun bind(viewHolder: BaseViewHolder) {}
}

/*
 * Wraps one header UI model as a list item: bind puts the model into the data-binding layout, and
 * the diff checks treat two headers as the same item when their models are equal.
 */
package com.pelrerel.amiondroid.presentation.features.whoison

import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.databinding.WhoIsOnShiftHeaderBinding
import com.pelrerel.amiondroid.presentation.features.whoison.allshifts.AllShiftsUiState
import com.pelrerel.amiondroid.presentation.utils.recyclerview.BaseViewHolder
import com.pelrerel.amiondroid.presentation.utils.recyclerview.items.Item

class WhoIsOnShiftHeader(
    private val shiftItemUiModel: AllShiftsUiState.ShiftItemUiModel.Header,
) : Item() {

    private lateinit var binding: WhoIsOnShiftHeaderBinding

    override val layout: Int = R.layout.who_is_on_shift_header

    override fun bind(viewHolder: BaseViewHolder) {
        // The lateinit binding is set only here, so bind must run before anything else reads it.
        binding = bindView(viewHolder.itemView) as WhoIsOnShiftHeaderBinding
        binding.uiModel = shiftItemUiModel
    }

    override fun isItemTheSame(item: Item): Boolean =
        item is WhoIsOnShiftHeader && item.shiftItemUiModel == shiftItemUiModel

    override fun areContentsTheSame(item: Item): Boolean = item.hashCode() == hashCode()
}

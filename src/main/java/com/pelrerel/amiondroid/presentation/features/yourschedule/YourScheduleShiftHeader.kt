/*
 * Renders one date header row by handing its header model to a data-bound layout. The diff checks
 * treat two headers as one item when their models are equal, and as unchanged when their hash
 * codes match. The binding field is only assigned in bind.
 */
package com.pelrerel.amiondroid.presentation.features.yourschedule

import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.databinding.YourScheduleShiftHeaderBinding
import com.pelrerel.amiondroid.presentation.utils.recyclerview.BaseViewHolder
import com.pelrerel.amiondroid.presentation.utils.recyclerview.items.Item

class YourScheduleShiftHeader(private val shiftHeaderUiModel: YourScheduleUiState.ShiftsListItemUiModel.Header): Item() {

    private lateinit var binding: YourScheduleShiftHeaderBinding

    override fun isItemTheSame(item: Item) = item is YourScheduleShiftHeader && item.shiftHeaderUiModel == shiftHeaderUiModel

    override val layout: Int
        get() = R.layout.your_schedule_shift_header

    override fun areContentsTheSame(item: Item) = item.hashCode() == hashCode()

    override fun bind(viewHolder: BaseViewHolder) {
        // The cast holds only while layout names the header layout.
        binding = bindView(viewHolder.itemView) as YourScheduleShiftHeaderBinding
        binding.uiModel = shiftHeaderUiModel
    }
}

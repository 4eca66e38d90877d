/*
 * Renders one shift row from its shift model through data binding, then colors the shift name by
 * whether the shift is a block shift. As with headers, diff identity compares the wrapped models
 * and content sameness compares hash codes.
 */
package com.pelrerel.amiondroid.presentation.features.yourschedule

import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.databinding.YourScheduleShiftItemBinding
import com.pelrerel.amiondroid.presentation.utils.getColorFromAttr
import com.pelrerel.amiondroid.presentation.utils.recyclerview.BaseViewHolder
import com.pelrerel.amiondroid.presentation.utils.recyclerview.items.Item

class YourScheduleShiftItem(
    private val shiftItemUiModel: YourScheduleUiState.ShiftsListItemUiModel.Shift
) :
    Item() {

    private lateinit var binding: YourScheduleShiftItemBinding

    /**
     * A shift item never matches a header, even if their models look alike.
     */
    override fun isItemTheSame(item: Item) =
        item is YourScheduleShiftItem && item.shiftItemUiModel == shiftItemUiModel

    override val layout: Int
        get() = R.layout.your_schedule_shift_item

    override fun areContentsTheSame(item: Item) = item.hashCode() == hashCode()

    /**
     * Each bind reassigns the binding because the same Item may be bound to a recycled view.
     */
    override fun bind(viewHolder: BaseViewHolder) {
        binding = bindView(viewHolder.itemView) as YourScheduleShiftItemBinding
        binding.uiModel = shiftItemUiModel

        // if this is a block shift then show the shift name in a special version of the Text color
        if (shiftItemUiModel.isBlockShift) {
            // Both branches set a color, so a recycled row never keeps the color from its previous
            // shift.
            binding.shiftName.setTextColor(viewHolder.context.getColorFromAttr(R.attr.colorSecondaryVariant))
        } else {
            binding.shiftName.setTextColor(viewHolder.context.getColorFromAttr(R.attr.colorOnSurface))
        }
    }
}

/*
 * Turns one environment entry into a list row. Binding shows the entry's name and selected state
 * on a radio button, and a tap on either the row or the button reports that environment to the
 * supplied action handler.
 */
package com.pelrerel.amiondroid.presentation.features.dynamicenvironments

import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.databinding.EnvironmentsSettingsItemBinding
import com.pelrerel.amiondroid.presentation.utils.recyclerview.BaseViewHolder
import com.pelrerel.amiondroid.presentation.utils.recyclerview.items.Item

data class EnvironmentItem(
    val environmentItemUiModel: EnvironmentsListUiModel.EnvironmentItemUiModel,
    val environmentSettingsUiAction: EnvironmentSettingsUiAction
) : Item() {

    /**
     * Set again on every bind, so it always points at the view this item was last bound to.
     */
    private lateinit var binding: EnvironmentsSettingsItemBinding

    override fun isItemTheSame(item: Item): Boolean {
        return item is EnvironmentItem && item.environmentItemUiModel == environmentItemUiModel
    }

    override fun areContentsTheSame(item: Item): Boolean {
        // A data class hash covers only the two constructor properties, so the lateinit binding
        // never affects this comparison.
        return item.hashCode() == this.hashCode()
    }

    override val layout: Int = R.layout.environments_settings_item

    override fun bind(viewHolder: BaseViewHolder) {
        // Recycled views are rebound here, so the listeners below replace any set for the item the
        // view showed before.
        binding = bindView(viewHolder.itemView) as EnvironmentsSettingsItemBinding
        binding.environmentsSettingRadioButton.text = environmentItemUiModel.environment.name
        binding.environmentsSettingRadioButton.isChecked = environmentItemUiModel.selected
        // The row container and the radio button get the same handler, so a tap on either selects
        // this environment.
        binding.environmentsSettingItem.setOnClickListener {
            environmentSettingsUiAction.onEnvironmentSelected(environmentItemUiModel.environment)
        }
        binding.environmentsSettingRadioButton.setOnClickListener {
            environmentSettingsUiAction.onEnvironmentSelected(environmentItemUiModel.environment)
        }
    }
}

/*
 * Describes bottom navigation bar state: a visibility flag plus items, each with a selection flag,
 * a drawable icon, a label and its own event callback.
 */
package com.pelrerel.amiondroid.presentation.features.navigation.bottomNav

import androidx.annotation.DrawableRes
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

data class BottomNavUiModel (
    val isVisible: Boolean,
    val items: List<BottomNavItemUiModel>
): UiModel {
    data class BottomNavItemUiModel(
        val isSelected: Boolean,
        @DrawableRes val icon: Int,
        val label: String,
        val events: (Event) -> Unit
    ) {

        sealed interface Event : UiEvent {
            /**
             * Carries no data, so only the callback that receives it tells which item was clicked.
             */
            data object BottomItemClick: Event
        }
    }
}

/*
 * Models what a customization settings section can show: either a loading placeholder or a ready
 * snapshot of its settings. The ready snapshot also carries an event handler typed to the
 * section's own events.
 */
package com.pelrerel.amiondroid.presentation.features.settings.customization

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel
import com.pelrerel.amiondroid.presentation.features.settings.startofweek.StartOfWeekSelectorUiModel

sealed interface CustomizationSectionUiModel : UiModel {
    data object Loading : CustomizationSectionUiModel
    data class Data(
        val startOfWeekUiModel: StartOfWeekSelectorUiModel,
        val notificationsStatus: String,
        val hasDarkMode: Boolean,
        val darkModeSetting: String,
        val isSecondOvernightShiftsEnabled: Boolean,
        val isBlockSchedulesEnabled: Boolean,
        val events: EventHandler<Event>,
    ) : CustomizationSectionUiModel {
        /**
         * Being sealed, Event lets a `when` over it be exhaustive, so adding an event forces every
         * such `when` to handle it.
         */
        sealed interface Event : UiEvent {
            data object CheckNotifications : Event
            data object OnNotificationSettings : Event
            data object OnDarkMode : Event
            /**
             * Toggle events carry the requested value rather than a flip signal, so the receiver
             * gets the target state directly.
             */
            data class OnToggleSecondOvernightShift(val enabled: Boolean) : Event
            data class OnToggleBlockSchedules(val enabled: Boolean) : Event
        }
    }
}

/*
 * Models what the schedule switcher screen renders: Loading, or Data with the current schedule,
 * department and group, flags for whether department and group can be selected, and other
 * schedules. Data and each OtherSchedule hold separate event handlers, so screen events and
 * per-schedule selection travel through different handlers.
 */
package com.pelrerel.amiondroid.presentation.features.configuration.switcher

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

sealed interface ScheduleSwitcherUiModel : UiModel {
    data class Data(
        val currentSchedule: String,
        val currentDepartment: String?,
        val currentGroup: String,
        val departmentEnabled: Boolean,
        val groupEnabled: Boolean,
        val otherSchedules: List<OtherSchedule>,
        val eventHandler: EventHandler<Event>
    ) : ScheduleSwitcherUiModel {
        data class OtherSchedule(
            val name: String,
            val subtitle: String?,
            val enabled: Boolean,
            val eventHandler: EventHandler<Event>
        ) {
            sealed interface Event : UiEvent {
                /**
                 * Carries no payload, so which schedule was chosen is known only from the
                 * OtherSchedule whose handler receives it.
                 */
                object OnSelectSchedule : Event
            }
        }

        sealed interface Event : UiEvent {
            data object OnSelectDepartment : Event
            data object OnSelectGroup : Event
            data object OnBack : Event
        }
    }
    data object Loading : ScheduleSwitcherUiModel
}

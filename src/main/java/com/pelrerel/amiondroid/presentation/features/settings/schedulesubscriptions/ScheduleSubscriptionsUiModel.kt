/*
 * Models three UI states: loading, empty, and data with separate lists of owned and followed
 * schedules. Every state and every schedule row holds its own EventHandler, so top-level and
 * per-row events travel on separate handlers.
 */
package com.pelrerel.amiondroid.presentation.features.settings.schedulesubscriptions

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

interface ScheduleSubscriptionsUiModel : UiModel {

    data class Loading(
        val title: String,
        val events: EventHandler<Event>
    ) : ScheduleSubscriptionsUiModel

    data class Empty(
        val title: String,
        val events: EventHandler<Event>
    ) : ScheduleSubscriptionsUiModel

    data class Data(
        val title: String,
        val ownedSchedules: List<Schedule>,
        val followedSchedules: List<Schedule>,
        val events: EventHandler<Event>
    ) : ScheduleSubscriptionsUiModel {
        /**
         * Rows emit only this nested Event type, which is separate from the top-level Event.
         */
        data class Schedule(
            val color: Int,
            val name: String,
            val position: String,
            val events: EventHandler<Event>
        ) : UiModel {
            sealed interface Event : UiEvent {
                data object ChangeColor : Event
                data object Unfollow : Event
            }
        }
    }

    /**
     * Events for the whole state, as opposed to the per-row Schedule.Event.
     */
    sealed interface Event : UiEvent {
        data object OnBack : Event
        data object ClaimYourSchedule : Event
        data object FollowOtherSchedules : Event
        data object DeleteAccount : Event
    }
}

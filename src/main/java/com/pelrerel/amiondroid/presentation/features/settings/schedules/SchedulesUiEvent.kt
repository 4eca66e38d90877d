/*
 * Sealed set of actions the schedules settings screen can send, so a when over them can be
 * exhaustive; per-schedule actions identify the schedule by staff id.
 */
package com.pelrerel.amiondroid.presentation.features.settings.schedules

import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent

sealed interface SchedulesUiEvent : UiEvent {
    object DeleteAccount : SchedulesUiEvent

    data class ChangeColor(val staffId: Long) : SchedulesUiEvent

    data class Unfollow(val staffId: Long, val name: String) : SchedulesUiEvent

    data class OnUnfollowConfirmation(val confirmation: Boolean) : SchedulesUiEvent

    object FollowYourSchedule : SchedulesUiEvent

    object FollowOtherSchedules : SchedulesUiEvent
}

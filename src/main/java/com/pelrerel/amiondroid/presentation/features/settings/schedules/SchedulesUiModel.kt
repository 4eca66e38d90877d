/*
 * Screen states for the schedules settings list: Loading carries only a title, while Data adds the
 * schedule rows and the unfollow dialog's state.
 */
package com.pelrerel.amiondroid.presentation.features.settings.schedules

import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

sealed interface SchedulesUiModel : UiModel {
    data class Loading(val title: String) : SchedulesUiModel

    data class Data(
        val title: String,
        val schedules: List<Schedule>,
        val unfollowDialog: UnfollowDialog,
    ) : SchedulesUiModel {
        data class Schedule(
            val id: Long,
            val color: Int,
            val name: String,
            val position: String,
            val isMySchedule: Boolean,
        ) : UiModel

        /**
         * A hidden dialog can omit title and staffId, which then default to an empty string and
         * -1.
         */
        data class UnfollowDialog(
            val isShown: Boolean,
            val title: String = "",
            val staffId: Long = -1L,
        ) : UiModel
    }
}

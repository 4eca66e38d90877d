/*
 * Models the who-is-on screen as either Loading or a Data snapshot holding every displayed value
 * plus the handler for user actions. The UI reads Data fields and sends Event values back through
 * eventHandler.
 */
package com.pelrerel.amiondroid.presentation.features.whoison

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel
import com.pelrerel.amiondroid.presentation.features.whoison.shifts.ShiftsUiModel
import java.time.LocalDate

sealed interface WhoIsOnUiModel : UiModel {
    data object Loading : WhoIsOnUiModel

    /**
     * Each date appears twice, as a LocalDate and as a Long InMills field, and nothing here
     * derives one from the other, so whoever builds Data must keep each pair in step.
     */
    data class Data(
        val scheduleTitle: String,
        val scheduleSubtitle: String,
        val showSurveyNudge: Boolean,
        val enableScheduleSelector: Boolean,
        val currentDate: LocalDate,
        val firstDate: LocalDate,
        val lastDate: LocalDate,
        val currentDateInMills: Long,
        val firstDateInMills: Long,
        val lastDateInMills: Long,
        val totalPages: Int,
        val dateLabel: String,
        val showDatePicker: Boolean,
        val timezoneWarning: String?,
        val shifts: ShiftsUiModel,
        val eventHandler: EventHandler<Event>,
    ) : WhoIsOnUiModel {
        sealed interface Event : UiEvent {
            data object OnSurveyDismissed : Event
            data object OnOpenSettings : Event
            data object OnSurveyClicked : Event
            data object OnChangeSchedule : Event
            data object OnTodayClicked : Event
            data object OnOpenDatePicker : Event
            data object OnCloseDatePicker : Event
            data object OnOpenStaffList : Event
            data object OnTrackScreen : Event
            /**
             * A chosen date can arrive either as a LocalDate or as a Long, so the handler needs a
             * branch for each form.
             */
            data class OnNewDate(val date: LocalDate) : Event
            data class OnNewDateInMills(val dateInMills: Long) : Event
        }
    }
}

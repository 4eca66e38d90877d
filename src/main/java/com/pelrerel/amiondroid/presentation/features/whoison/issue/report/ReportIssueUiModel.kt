/*
 * Describes the report-issue screen's state, namely the chosen option and whether reporting is
 * allowed, together with the events the screen sends back to its presenter.
 */
package com.pelrerel.amiondroid.presentation.features.whoison.issue.report

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

/**
 * UI model for the [ReportIssueScreen]. */
data class ReportIssueUiModel(
    val selectedOption: Option?,
    val reportButtonEnabled: Boolean,
    val eventHandler: EventHandler<Event>
) : UiModel {

    /**
     * Each selection event maps to exactly one Option, while OnReport and OnCancel leave the
     * selection as it is.
     */
    sealed interface Event : UiEvent {
        data object OnWrongDateSelected : Event
        data object OnMissingInfoSelected : Event
        data object OnOtherIssueSelected : Event
        data object OnReport : Event
        data object OnCancel : Event
    }

    /**
     * Decides in the presenter whether a report is sent directly or the other-issue dialog opens.
     */
    enum class Option {
        WRONG_DATE, MISSING_INFO, OTHER_ISSUE
    }
}

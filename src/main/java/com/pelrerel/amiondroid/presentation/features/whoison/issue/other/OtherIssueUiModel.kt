/*
 * Holds what the other-issue screen renders and the handler it sends user actions to; the
 * presenter builds a new instance on each composition.
 */
package com.pelrerel.amiondroid.presentation.features.whoison.issue.other

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

/**
 * UI state.
 */
data class OtherIssueUiModel(
    val input: String,
    val submitEnabled: Boolean,
    val eventHandler: EventHandler<Event>
) : UiModel {

    /**
     * UI Event.
     */
    sealed interface Event : UiEvent {
        data object OnBack : Event

        /**
         * Carries the whole new text, which replaces the stored input rather than being appended
         * to it.
         */
        data class OnInputChange(val input: String) : Event

        data object OnSubmit : Event
    }
}

/*
 * Models the add-login screen as one of three states: loading, or Welcome or Add, each pairing an
 * exit-warning model with the same input data. That data holds the typed text, the Next, clear and
 * error flags, and an event handler through which the view reports edits, clearing, login attempts
 * and screen tracking.
 */
package com.pelrerel.amiondroid.presentation.features.configuration.onboarding.logins

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.logins.warning.ExitWarningUiModel

sealed interface AddNewLoginFtueUiModel : UiModel {
    data object Loading : AddNewLoginFtueUiModel

    data class Welcome(
        val exitWarningUiModel: ExitWarningUiModel,
        val addNewLoginUiModel: Data,
    ) : AddNewLoginFtueUiModel

    data class Add(
        val exitWarningUiModel: ExitWarningUiModel,
        val addNewLoginUiModel: Data,
    ) : AddNewLoginFtueUiModel

    /**
     * Welcome and Add share this type, so one input model and one event set serve both states.
     */
    data class Data(
        val loginInput: String,
        val enableNext: Boolean,
        val enabledClear: Boolean,
        val showError: Boolean,
        val errorText: String,
        val eventHandler: EventHandler<Event>
    ) {
        sealed interface Event : UiEvent {
            /**
             * Carries the whole new input string for the handler to apply.
             */
            data class OnLoginInputChange(val loginInput: String) : Event
            data object OnClearInput : Event
            data object OnTryLogin : Event
            data object OnTrackScreen : Event
        }
    }
}

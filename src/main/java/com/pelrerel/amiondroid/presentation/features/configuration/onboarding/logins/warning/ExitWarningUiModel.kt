package com.pelrerel.amiondroid.presentation.features.configuration.onboarding.logins.warning

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

/**
 * Exit warning shown during onboarding logins.
 */
sealed interface ExitWarningUiModel: UiModel {

    /**
     * Warning is shown; the user can continue or exit.
     */
    data class Displayed(
        val events: EventHandler<Event>
    ) : ExitWarningUiModel {
        /**
         * Each state declares its own events, so the continue and exit choices can only be sent
         * while the warning is displayed.
         */
        sealed interface Event : UiEvent {
            data object OnContinue : Event
            data object OnExit : Event
        }
    }

    /**
     * Warning is not shown.
     */
    data class Hidden(
        val events: EventHandler<Event>
    ) : ExitWarningUiModel {
        /**
         * The hidden state accepts only a configuration check, which is what decides whether the
         * warning should appear.
         */
        sealed interface Event : UiEvent {
            data object CheckConfiguration : Event
        }
    }
}

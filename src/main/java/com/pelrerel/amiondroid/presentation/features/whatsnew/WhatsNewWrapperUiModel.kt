/*
 * Models the wrapper as either hidden or displayed. Only the displayed state carries a handler,
 * through which the host asks to open the what's-new screen.
 */
package com.pelrerel.amiondroid.presentation.features.whatsnew

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

sealed interface WhatsNewWrapperUiModel : UiModel {
    data object Hidden : WhatsNewWrapperUiModel

    data class Displayed(
        val eventHandler: EventHandler<Event>
    ) : WhatsNewWrapperUiModel {
        /**
         * Sealed, so a when over Event is exhaustive with its single case.
         */
        sealed interface Event : UiEvent {
            data object OnShowWhatsNew : Event
        }
    }
}

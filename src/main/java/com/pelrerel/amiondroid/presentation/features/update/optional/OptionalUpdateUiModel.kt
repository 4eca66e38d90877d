package com.pelrerel.amiondroid.presentation.features.update.optional

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

/**
 * UI model for the optional update screen.
 *
 * The user can choose to update or dismiss.
 */
data class OptionalUpdateUiModel(
    val eventHandler: EventHandler<Event>
) : UiModel {
    /**
     * Sealed, so the presenter's when must cover both events; a new event fails compilation until
     * it is handled there.
     */
    sealed interface Event : UiEvent {
        data object OnCTAClicked : Event
        data object OnDismiss : Event
    }
}

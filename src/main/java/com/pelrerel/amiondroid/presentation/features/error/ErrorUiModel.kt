/*
 * Holds the two error screen states, each carrying a handler that the presenter supplies.
 */
package com.pelrerel.amiondroid.presentation.features.error

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

sealed interface ErrorUiModel : UiModel {
    data class NoNetwork(val eventHandler: EventHandler<Event>) : ErrorUiModel
    data class GenericError(val eventHandler: EventHandler<Event>) : ErrorUiModel

    /**
     * Both states share this event type, so every handler must cover Retry and OnShown.
     */
    sealed interface Event : UiEvent {
        data object Retry : Event
        data object OnShown : Event
    }
}

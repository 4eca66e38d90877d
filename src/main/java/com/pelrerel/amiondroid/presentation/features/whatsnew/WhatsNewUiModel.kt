/*
 * Describes the what's-new screen's state as a single event handler, which receives either a
 * confirm or a cancel event from the screen.
 */
package com.pelrerel.amiondroid.presentation.features.whatsnew

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

data class WhatsNewUiModel(val eventHandler: EventHandler<Event>) : UiModel {
    sealed interface Event : UiEvent {
        data object OnConfirm : Event
        data object OnCancel : Event
    }
}

/*
 * Models the states of the message input. Enabled carries the send and attach flags, the draft
 * text and an event handler, while Loading and Disabled carry no data.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.conversation.input

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

sealed interface MessageInputUiModel : UiModel {
    data class Enabled(
        val sendEnabled: Boolean,
        val attachEnabled: Boolean,
        val currentMessage: String,
        val events: EventHandler<Event>,
    ) : MessageInputUiModel {
        /**
         * Events handled by the Enabled model. A text change replaces the draft, attach starts the
         * permission checks, and send invokes the callback and then clears the draft.
         */
        sealed interface Event : UiEvent {
            data class TextChange(val newValue: String) : Event
            data object OnAttachClicked : Event
            data object OnSendClicked : Event
        }
    }

    data object Loading : MessageInputUiModel

    data object Disabled : MessageInputUiModel
}

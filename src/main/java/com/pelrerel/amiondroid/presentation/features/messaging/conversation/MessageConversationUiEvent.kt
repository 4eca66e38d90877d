/*
 * Declares the conversation screen's UI events, here one signalling that the conversation was
 * shown.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.conversation

import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent

sealed interface MessageConversationUiEvent : UiEvent {
    object OnConversationShown : MessageConversationUiEvent
}

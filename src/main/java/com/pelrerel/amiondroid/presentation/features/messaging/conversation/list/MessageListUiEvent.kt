/*
 * Defines the events a message list screen sends up: a request for the next page, and taps or long
 * presses that carry a string.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.conversation.list

import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent

sealed interface MessageListUiEvent : UiEvent {
    object LoadNextPage : MessageListUiEvent
    data class OnAttachmentClicked(val uri: String) : MessageListUiEvent
    data class OnMessageLongPressed(val message: String) : MessageListUiEvent
    data class OnLinkClicked(val url: String) : MessageListUiEvent
}

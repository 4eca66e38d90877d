/*
 * Models the message list as one of three exclusive states. Only Messages carries data, plus an
 * event handler through which the list sends requests back to its owner.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.conversation.list

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.list.items.MessageItemUiModel

sealed interface MessageListUiModel : UiModel {

    data object Loading : MessageListUiModel

    data object Nothing : MessageListUiModel

    data class Messages(
        val messageWarning: String?,
        val loadingNextPage: Boolean,
        val messages: List<MessageItemUiModel>,
        val events: EventHandler<Event>,
    ) : MessageListUiModel {

        sealed interface Event : UiEvent {

            /**
             * Carries no data, so every request for another page is the same value.
             */
            data object LoadNextPage : Event
        }
    }
}

/*
 * Models the message inbox screen as a sealed set of states: loading, empty, or data with a
 * conversation list. Each level carries its own event handler, typed to its own sealed Event
 * interface. This keeps screen-wide, list and per-conversation events apart.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.inbox

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel
import com.pelrerel.amiondroid.presentation.features.ads.headline.HeadlineAdUiModel
import com.pelrerel.amiondroid.presentation.features.messaging.GroupAvatarUiModel

/**
 * Each subclass overrides eventHandler and passes it up, so callers can reach the handler without
 * matching on the state.
 */
internal sealed class MessageInboxUiModel(
    open val eventHandler: EventHandler<Event>,
) : UiModel {
    data class Loading(
        override val eventHandler: EventHandler<MessageInboxUiModel.Event>,
    ) : MessageInboxUiModel(eventHandler = eventHandler)

    /**
     * Empty still carries a headline ad like Data; Loading carries none.
     */
    data class Empty(
        val headlineAdUiModel: HeadlineAdUiModel,
        override val eventHandler: EventHandler<MessageInboxUiModel.Event>,
    ) : MessageInboxUiModel(eventHandler = eventHandler)

    data class Data(
        val showIsRefreshing: Boolean,
        val headlineAdUiModel: HeadlineAdUiModel,
        val conversationListUiModel: ConversationListUiModel,
        override val eventHandler: EventHandler<MessageInboxUiModel.Event>,
    ) : MessageInboxUiModel(eventHandler = eventHandler) {
        data class ConversationListUiModel(
            val itemUiModels: List<ConversationItemUiModel>,
            val showLoadingNextPage: Boolean,
            val eventHandler: EventHandler<Event>,
        ) {
            data class ConversationItemUiModel(
                val id: String,
                val title: String,
                val body: String,
                val isRead: Boolean,
                val date: String,
                val avatarSectionUiModel: GroupAvatarUiModel,
                val eventHandler: EventHandler<Event>,
            ) : UiModel {
                /**
                 * These events are payload-free objects, so only the handler bound to each item
                 * tells which conversation fired them.
                 */
                sealed interface Event : UiEvent {
                    data object OnConversationItemShown : Event

                    data object Delete : Event

                    data object ConversationClicked : Event
                }
            }

            sealed interface Event : UiEvent {
                data object LoadNextPage : Event

                data object OnInboxShown : Event
            }
        }
    }

    /**
     * Screen-level events go through the handler every state carries.
     */
    sealed interface Event : UiEvent {
        data object OnEmptyInboxShown : Event

        data object SwipedToRefresh : Event

        data object ComposeClicked : Event
    }
}

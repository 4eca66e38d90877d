/*
 * Models each row of a conversation's message list as a sealed hierarchy, where a row is either a
 * Header or a Message. Messages vary on two axes, content (Text or Attachment) and direction
 * (Inbound or Outbound), and each concrete data class combines one of each, giving four message
 * shapes that a `when` can match exhaustively alongside Header. Each capability declares its own
 * nested sealed Event type, and the matching EventHandler field carries only those events.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.conversation.list.items

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel
import com.pelrerel.amiondroid.presentation.features.messaging.ParticipantUiModel
import java.time.LocalDateTime

sealed interface MessageItemUiModel : UiModel {

    sealed interface Message : MessageItemUiModel {
        val id: String
        val isExpanded: Boolean
        val subject: String
        val conversationId: String
        val status: String
        /**
         * Carries only OnClick, which every message shape supports regardless of content or
         * direction.
         */
        val messageEvents: EventHandler<Event>

        /**
         * Outbound does not extend Message or MessageItemUiModel, so it only appears as a mixin on
         * the two Outgoing classes; direction is tested with `is Message.Outbound` rather than
         * through the sealed Message branches.
         */
        sealed interface Outbound {
            val isSending: Boolean
            val isFailed: Boolean
            val createdAt: LocalDateTime
            val outboundEvents: EventHandler<Event>

            sealed interface Event : UiEvent {
                // Only outbound messages can raise this, because the Incoming classes have no
                // outboundEvents handler.
                data object OnResend : Event
            }
        }

        /**
         * Like Outbound, this is a mixin implemented only by the two Incoming classes.
         */
        sealed interface Inbound {
            val sender: ParticipantUiModel
            val isFromDeletedAccount: Boolean
        }

        /**
         * Adds the attachment data and a separate handler, so an attachment tap arrives as a
         * different event type from the OnClick sent through messageEvents.
         */
        sealed interface Attachment : Message {
            val attachment: AttachmentUiModel
            val attachmentEvents: EventHandler<Event>

            sealed interface Event : UiEvent {
                data object OnAttachmentClicked : Event
            }

            data class Incoming(
                override val id: String,
                override val isExpanded: Boolean,
                override val conversationId: String,
                override val subject: String,
                override val status: String,
                override val sender: ParticipantUiModel,
                override val isFromDeletedAccount: Boolean,
                override val attachment: AttachmentUiModel,
                override val attachmentEvents: EventHandler<Message.Attachment.Event>,
                override val messageEvents: EventHandler<Message.Event>
            ) : Message.Inbound, Message.Attachment

            data class Outgoing(
                override val id: String,
                override val isExpanded: Boolean,
                override val conversationId: String,
                override val subject: String,
                override val status: String,
                override val isSending: Boolean,
                override val isFailed: Boolean,
                override val createdAt: LocalDateTime,
                override val attachment: AttachmentUiModel,
                override val outboundEvents: EventHandler<Message.Outbound.Event>,
                override val attachmentEvents: EventHandler<Message.Attachment.Event>,
                override val messageEvents: EventHandler<Message.Event>
            ) : Message.Outbound, Message.Attachment
        }

        /**
         * Only text messages offer OnLongPress; attachment shapes have no long-press event.
         */
        sealed interface Text : Message {
            val text: String
            val textEvents: EventHandler<Event>

            sealed interface Event : UiEvent {
                data object OnLongPress : Event
            }

            /**
             * As a data class, equals and copy cover every constructor field, including the
             * handler fields, so two otherwise identical models compare equal only if their
             * handlers do.
             */
            data class Incoming(
                override val id: String,
                override val isExpanded: Boolean,
                override val conversationId: String,
                override val subject: String,
                override val status: String,
                override val sender: ParticipantUiModel,
                override val isFromDeletedAccount: Boolean,
                override val text: String,
                override val textEvents: EventHandler<Message.Text.Event>,
                override val messageEvents: EventHandler<Message.Event>
            ) : Message.Inbound, Message.Text

            data class Outgoing(
                override val id: String,
                override val isExpanded: Boolean,
                override val conversationId: String,
                override val subject: String,
                override val status: String,
                override val isSending: Boolean,
                override val isFailed: Boolean,
                override val createdAt: LocalDateTime,
                override val text: String,
                override val outboundEvents: EventHandler<Message.Outbound.Event>,
                override val textEvents: EventHandler<Message.Text.Event>,
                override val messageEvents: EventHandler<Message.Event>
            ) : Message.Outbound, Message.Text
        }

        sealed interface Event : UiEvent {
            data object OnClick : Event
        }
    }

    /**
     * A row that is not a message: it has only a title, with no id and no event handler.
     */
    data class Header(
        val title: String
    ) : MessageItemUiModel

    /**
     * Both fields default to empty strings, so AttachmentUiModel() yields one with no file name
     * and no thumbnail. It implements UiModel but not MessageItemUiModel, so it never stands as a
     * list row by itself.
     */
    data class AttachmentUiModel(
        val fileName: String = "",
        val thumbnailUrl: String = ""
    ) : UiModel
}

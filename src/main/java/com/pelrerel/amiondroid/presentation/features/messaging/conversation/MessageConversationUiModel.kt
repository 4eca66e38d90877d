/*
 * Models the conversation screen state as either Loading, which has only the toolbar, or Data,
 * which adds the input, message list and participant selector models; both variants share a
 * toolbar title, a color and an events handler typed to Event.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.conversation

import android.net.Uri
import androidx.compose.ui.graphics.Color
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.input.MessageInputUiModel
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.list.MessageListUiModel
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.participants.ParticipantSelectorUiModel

sealed interface MessageConversationUiModel : UiModel {

    /**
     * Extends Data.Event, so OnBack is also a Data event.
     */
    interface Event : Data.Event {
        data object OnBack : Event
    }

    data class Loading(
        val toolbarTitle: String,
        val toolbarBackgroundColor: Color,
        val events: EventHandler<Event>,
    ) : MessageConversationUiModel

    data class Data(
        val toolbarTitle: String,
        val toolbarBackgroundColor: Color,
        val messageInputUiModel: MessageInputUiModel,
        val messageListUiModel: MessageListUiModel,
        val participantSelectorUiModel: ParticipantSelectorUiModel,
        val events: EventHandler<Event>,
    ) : MessageConversationUiModel {

        interface Event : UiEvent {
            /**
             * Fields default to null and are open so Resend can redeclare messageId as non-null.
             */
            sealed class Send(
                open val messageId: String? = null,
                open val message: String? = null,
                open val attachmentUrl: String? = null,
            ) : Event {
                /**
                 * All three fields stay null, so this event carries no content.
                 */
                data object Message : Send()
                /**
                 * Passes its values to the base constructor too, so reading them through Send or
                 * Resend gives the same values.
                 */
                data class Resend(
                    override val messageId: String,
                    override val message: String? = null,
                    override val attachmentUrl: String? = null,
                ) : Send(messageId, message, attachmentUrl)
                /**
                 * Only attachmentUrl is set, from the Uri's string form; messageId and message
                 * remain null.
                 */
                data class Attachment(val attachmentUri: Uri) : Send(attachmentUrl = attachmentUri.toString())
            }

            data object PickFile : Event
            data object TakePicture : Event
            data object OnConversationShown : Event
        }
    }
}

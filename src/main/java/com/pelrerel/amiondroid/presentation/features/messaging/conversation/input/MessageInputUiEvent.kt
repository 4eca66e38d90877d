/*
 * Defines the events the message input can send: text edits, sends, resends and attachment taps.
 * Every Send subtype exposes messageId, message and attachmentUrl, so a handler can read them from
 * any Send.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.conversation.input

import android.net.Uri

import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent

sealed interface MessageInputUiEvent: UiEvent {
    data class TextChange(val newValue: String): MessageInputUiEvent

    sealed class Send(
        open val messageId: Long? = null,
        open val message: String? = null,
        open val attachmentUrl: String? = null,
    ): MessageInputUiEvent {
        object Message: Send()
        /**
         * The Uri is kept as its string form in attachmentUrl. messageId and message stay null.
         */
        data class Attachment(val attachmentUri: Uri): Send(attachmentUrl = attachmentUri.toString())
        /**
         * Resend must be given a messageId, unlike the other Send subtypes.
         */
        data class Resend(
            override val messageId: Long,
            override val message: String? = null,
            override val attachmentUrl: String? = null,
        ): Send(messageId, message, attachmentUrl)
    }

    object OnTakePicture: MessageInputUiEvent
    object OnAttach: MessageInputUiEvent
    object AttachmentClicked: MessageInputUiEvent
}

/*
 * Declares the message list presenter contract, a Presenter that turns Params into a
 * MessageListUiModel. Params gathers the navigation, analytics, clipboard and snackbar handles,
 * the conversation id and data, an optional warning text, and the resend callback that the list
 * calls with a message and optionally one of its attachments.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.conversation.list

import com.pelrerel.amiondroid.domain.features.messaging.entities.MessageDataModel
import com.pelrerel.amiondroid.domain.features.messaging.entities.MessagesDataModel
import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.pelrerel.amiondroid.presentation.compose.utils.AppSnackbarHostState
import com.pelrerel.amiondroid.presentation.compose.utils.ClipboardProvider
import com.pelrerel.amiondroid.tracker.analytics.Analytics
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

interface MessageListPresenter :
    Presenter<MessageListUiModel, MessageListPresenter.Params> {
    data class Params(
        val navigator: DestinationsNavigator,
        val analytics: Analytics,
        val clipboard: ClipboardProvider,
        val appSnackbarHostState: AppSnackbarHostState,
        val conversationId: String?,
        val conversation: MessagesDataModel?,
        val messageWarning: String?,
        val onResend: (MessageDataModel, MessageDataModel.Attachment?) -> Unit,
    ) {
        /**
         * Only navigator, clipboard, conversationId and conversation are compared. Two Params that
         * differ only in analytics, snackbar state, messageWarning or onResend count as equal.
         */
        override fun equals(other: Any?): Boolean {
            return other is Params && navigator == other.navigator && clipboard == other.clipboard
                    && conversationId == other.conversationId && conversation == other.conversation
        }

        override fun hashCode(): Int {
            return onResend.hashCode()
        }
    }
}

/*
 * Declares the presenter contract for the conversation screen, binding its UI model to a Params
 * bundle of per-screen inputs and the helpers it works through.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.conversation

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.pelrerel.amiondroid.presentation.compose.utils.AppSnackbarHostState
import com.pelrerel.amiondroid.presentation.compose.utils.ClipboardProvider
import com.pelrerel.amiondroid.presentation.features.messaging.InitialParticipant
import com.pelrerel.amiondroid.tracker.analytics.Analytics
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import java.util.ArrayList

interface MessageConversationPresenter :
    Presenter<MessageConversationUiModel, MessageConversationPresenter.Params> {
    /**
     * conversationId, notificationId and initialParticipants are nullable, so the screen can be
     * opened without any of them, while navigation, clipboard, analytics and snackbar access are
     * always required.
     */
    data class Params(
        val clipboard: ClipboardProvider,
        val conversationId: String?,
        val notificationId: Long?,
        val canReply: Boolean,
        val initialParticipants: ArrayList<InitialParticipant>?,
        val navigator: DestinationsNavigator,
        val analytics: Analytics,
        val appSnackbarHostState: AppSnackbarHostState
    )
}

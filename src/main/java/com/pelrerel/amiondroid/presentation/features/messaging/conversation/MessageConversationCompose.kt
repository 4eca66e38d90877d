/*
 * Draws the messaging conversation screen by asking an injected presenter for a UI model on each
 * composition and rendering either a loading scaffold or the full conversation. The navigation
 * destination builds the presenter's params from its arguments, the clipboard, the app snackbar
 * host and analytics, then branches on whether the model is Data or Loading. Only while the model
 * is Data does it listen for attachment selector results, turning a camera or browse choice into
 * an event. User actions such as going back, the screen being shown and attachment picks return
 * through the model's events handler.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.conversation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalClipboardManager

import com.pelrerel.amiondroid.presentation.compose.composables.AmionToolbar
import com.pelrerel.amiondroid.presentation.compose.composables.ContentScaffold
import com.pelrerel.amiondroid.presentation.compose.modifiers.onShown
import com.pelrerel.amiondroid.presentation.compose.utils.ComposeClipboardProvider
import com.pelrerel.amiondroid.presentation.compose.utils.LocalAppSnackbarHostState
import com.pelrerel.amiondroid.presentation.compose.utils.createAnalytics
import com.pelrerel.amiondroid.presentation.destinations.AttachmentSelectorScreenDestination
import com.pelrerel.amiondroid.presentation.features.messaging.InitialParticipant
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.MessageConversationUiModel.Data
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.MessageConversationUiModel.Event
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.MessageConversationUiModel.Loading
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.input.MessageInput
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.input.attachment.AttachmentSelectorActions
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.list.MessageList
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.participants.ParticipantSelector
import com.pelrerel.amiondroid.presentation.features.navigation.MessagingGraph
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient

import org.koin.compose.koinInject

import java.util.ArrayList

@Composable
private fun MessageConversation(uiModel: Data) {

    // The toolbar receives this same behavior, so connecting it to the scaffold's nested scroll
    // lets content scrolling reach the top bar.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    val modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection)
    ContentScaffold(
        modifier = modifier.onShown {
            // Reports OnConversationShown to the model's event handler when the onShown modifier
            // fires for the scaffold.
            uiModel.events.handle(Data.Event.OnConversationShown)
        },
        topBar = {
            AmionToolbar(
                title = uiModel.toolbarTitle,
                scrollBehavior = scrollBehavior,
                backgroundColor = uiModel.toolbarBackgroundColor,
                onClick = { uiModel.events.handle(Event.OnBack) },
            )
        },
        content = {
            Column(modifier = Modifier.weight(1f)) {
                // The Box stacks the participant selector over the message list, because later
                // children are drawn on top.
                Box {
                    MessageList(uiModel.messageListUiModel)
                    ParticipantSelector(uiModel.participantSelectorUiModel)
                }
            }

            Column {
                // The weighted column above takes the leftover height, so the input keeps its own
                // height below the list.
                MessageInput(
                    uiModel = uiModel.messageInputUiModel,
                )
            }
        },
    )
}

@Composable
private fun MessageConversationLoading(uiModel: Loading) {
    // While loading, only the toolbar with its back action is shown. The content is empty and
    // there is no scroll behavior.
    ContentScaffold(
        topBar = {
            AmionToolbar(
                title = uiModel.toolbarTitle,
                backgroundColor = uiModel.toolbarBackgroundColor,
                onClick = { uiModel.events.handle(Event.OnBack) },
            )
        },
        content = {
        },
    )
}

@MessagingGraph
@Destination
@Composable
fun MessageConversationScreen(
    conversationId: String? = null,
    notificationId: Long? = null,
    canReply: Boolean = true,
    initialParticipants: ArrayList<InitialParticipant>? = null,
    destinationsNavigator: DestinationsNavigator,
    resultRecipient: ResultRecipient<AttachmentSelectorScreenDestination, AttachmentSelectorActions>,
) {

    val snackbarHost = LocalAppSnackbarHostState.current
    // Wraps the composition's clipboard manager so the presenter can copy text without touching
    // Compose locals itself.
    val clipboard = ComposeClipboardProvider(LocalClipboardManager.current)

    // Koin resolves the presenter from the composition's dependency graph rather than having the
    // caller pass it in.
    val presenter = koinInject<MessageConversationPresenter>()

    // The result is cast to MessageConversationUiModel, so any other return type throws
    // ClassCastException at this point.
    val uiModel = presenter.present(
        MessageConversationPresenter.Params(
            clipboard = clipboard,
            conversationId = conversationId,
            notificationId = notificationId,
            canReply = canReply,
            initialParticipants = initialParticipants,
            navigator = destinationsNavigator,
            analytics = createAnalytics(),
            appSnackbarHostState = snackbarHost,
        ),
    ) as MessageConversationUiModel

    (uiModel as? Data)?.let { data ->
        resultRecipient.onNavResult {
            // A cancelled selector needs no action. Only a returned value triggers an event.
            when (it) {
                is NavResult.Canceled -> {
                }
                is NavResult.Value -> {
                    val action = it.value
                    when (action) {
                        // Camera maps to TakePicture and Browse maps to PickFile, both sent
                        // through the Data model's events.
                        AttachmentSelectorActions.Camera -> uiModel.events.handle(Data.Event.TakePicture)
                        AttachmentSelectorActions.Browse -> uiModel.events.handle(Data.Event.PickFile)
                    }
                }
            }
        }
    }

    // Any model that is neither Data nor Loading draws nothing.
    when (uiModel) {
        is Data -> {
            MessageConversation(uiModel)
        }
        is Loading -> {
            MessageConversationLoading(uiModel)
        }
    }
}

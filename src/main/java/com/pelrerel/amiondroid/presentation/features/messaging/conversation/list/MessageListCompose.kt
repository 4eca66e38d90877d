/*
 * Renders a conversation's message list from a UI-model state: a placeholder shimmer when there is
 * nothing yet, a conversation shimmer while loading, and a paginated column once messages exist.
 * The Messages state supplies the items, the paging flag and an optional warning. Each row's
 * callbacks send events back through the handlers carried by that state or by the individual
 * message. User input never changes state here; it only calls handle on those event handlers, so
 * whatever owns them must emit a new model for the list to change.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.conversation.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import coil.ImageLoader
import com.pelrerel.amiondroid.presentation.compose.composables.CenteredRow
import com.pelrerel.amiondroid.presentation.compose.composables.PaginatedLazyColumn
import com.pelrerel.amiondroid.presentation.compose.composables.ShimmerConversation
import com.pelrerel.amiondroid.presentation.compose.composables.ShimmerPlaceHolder
import com.pelrerel.amiondroid.presentation.compose.modifiers.padding
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.theme.spacingStandard
import com.pelrerel.amiondroid.presentation.compose.theme.typography
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.list.items.IncomingAttachmentMessage
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.list.items.IncomingTextMessage
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.list.items.MessageItemUiModel
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.list.items.OutgoingAttachmentMessage
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.list.items.OutgoingTextMessage
import org.koin.compose.koinInject
import com.pelrerel.amiondroid.presentation.features.messaging.secondaryText

@Composable
fun MessageList(uiModel: MessageListUiModel) {
    // Dispatch picks one composable per state, and any state not matched by the three branches
    // draws nothing at all.
    when (uiModel) {
        is MessageListUiModel.Nothing -> {
            ShimmerPlaceHolder()
        }
        is MessageListUiModel.Loading -> {
            ShimmerConversation()
        }
        is MessageListUiModel.Messages -> {
            MessageListContent(uiModel = uiModel)
        }
        else -> {
        }
    }
}

@Composable
private fun MessageListContent(uiModel: MessageListUiModel.Messages) {
    // The ImageLoader is resolved from Koin and handed only to incoming text and incoming
    // attachment rows; outgoing rows get none.
    val imageLoader: ImageLoader = koinInject()
    // The paging callbacks are keyed on uiModel with remember, so the same Messages instance keeps
    // the same lambda objects across recompositions, while a new instance produces fresh ones.
    // showLoadingNextPage is passed as a lambda rather than a Boolean, so loadingNextPage is read
    // from the model at the moment the column invokes it, not when this composable ran.
    PaginatedLazyColumn(
        modifier = Modifier
            .navigationBarsPadding()
            .fillMaxSize(1f),
        state = rememberLazyListState(),
        loadNextPage = remember(uiModel) {
            { uiModel.events.handle(MessageListUiModel.Messages.Event.LoadNextPage) }
        },
        showLoadingNextPage = remember(uiModel) { { uiModel.loadingNextPage } },
        reverseDirection = true,
        verticalArrangement = Arrangement.Bottom,
        items = uiModel.messages,
        topContent = {
            uiModel.messageWarning?.let { warning ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .background(amionColors.current.warningBackground, RectangleShape)
                        .padding(spacingStandard),
                    contentAlignment = Alignment.Center
                ) {
                    // This banner exists only when messageWarning is non-null; with null,
                    // topContent contributes nothing to the list.
                    Text(
                        warning,
                        color = amionColors.current.secondaryText,
                        textAlign = TextAlign.Center,
                        style = typography.titleSmall
                    )
                }
            }
        }
    ) { _, message ->
        with(message) {
            // The item lambda ignores the index and branches on the message subtype. Each
            // interaction is forwarded as an event to a handler on that same message, and
            // remember(this@with) ties every callback to the message instance, so a changed
            // message yields new callbacks. Headers become a DateHeader, and any other subtype
            // renders nothing.
            when (this) {
                is MessageItemUiModel.Message.Text.Outgoing -> {
                    OutgoingTextMessage(
                        outgoingMessage = this@with,
                        onMessageLongClick = remember(this@with) {
                            {
                                // Long press goes through textEvents, while resend uses
                                // outboundEvents and a plain click uses messageEvents, so one
                                // outgoing text row can reach three different handlers.
                                textEvents.handle(MessageItemUiModel.Message.Text.Event.OnLongPress)
                            }
                        },
                        onResendClicked = remember(this@with) {
                            { outboundEvents.handle(MessageItemUiModel.Message.Outbound.Event.OnResend) }
                        },
                        onMessageClick = remember(this@with) {
                            {
                                messageEvents.handle(MessageItemUiModel.Message.Event.OnClick)
                            }
                        }
                    )
                }
                is MessageItemUiModel.Message.Text.Incoming -> {
                    IncomingTextMessage(
                        incomingMessage = this@with,
                        imageLoader = imageLoader,
                        onMessageLongClick = remember(this@with) {
                            { textEvents.handle(MessageItemUiModel.Message.Text.Event.OnLongPress) }
                        },
                        onMessageClick = remember(this@with) { { messageEvents.handle(MessageItemUiModel.Message.Event.OnClick) } }
                    )
                }
                is MessageItemUiModel.Message.Attachment.Incoming -> {
                    // Unlike the outgoing attachment branch below, this row forwards attachment
                    // clicks without checking any status.
                    IncomingAttachmentMessage(
                        incomingAttachmentMessage = this@with,
                        imageLoader = imageLoader,
                        onAttachmentClicked = remember(this@with) { { attachmentEvents.handle(MessageItemUiModel.Message.Attachment.Event.OnAttachmentClicked) } },
                        onMessageClick = remember(this@with) { { messageEvents.handle(MessageItemUiModel.Message.Event.OnClick) } }
                    )
                }
                is MessageItemUiModel.Header -> {
                    DateHeader(headerTitle = title)
                }
                is MessageItemUiModel.Message.Attachment.Outgoing -> {
                    OutgoingAttachmentMessage(
                        outgoingAttachmentMessage = this@with,
                        onAttachmentClicked = remember(this@with) {
                            {
                                // Failed or still sending attachments cannot be opened
                                if (isFailed.not() && isSending.not()) {
                                    // Both flags must be false for the event to fire: a message
                                    // with isFailed = false and isSending = true drops the click
                                    // silently, and nothing reaches attachmentEvents.
                                    attachmentEvents.handle(MessageItemUiModel.Message.Attachment.Event.OnAttachmentClicked)
                                }
                            }
                        },
                        onResendClicked = remember(this@with) { { outboundEvents.handle(MessageItemUiModel.Message.Outbound.Event.OnResend) } },
                        onMessageClick = remember(this@with) { { messageEvents.handle(MessageItemUiModel.Message.Event.OnClick) } }
                    )
                }
                else -> {
                }
            }
        }
    }
}

@Composable
private fun DateHeader(headerTitle: String) {
    // Date headers use the same secondary text colour and titleSmall style as the warning banner,
    // but sit in a full-width centred row with only top padding.
    CenteredRow(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(top = spacingStandard)
    ) {
        Text(
            text = headerTitle,
            color = amionColors.current.secondaryText,
            style = typography.titleSmall
        )
    }
}

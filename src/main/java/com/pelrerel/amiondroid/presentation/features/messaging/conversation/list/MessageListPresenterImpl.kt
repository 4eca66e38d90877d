/*
 * Turns a conversation's state into the model for its message list. It returns Nothing without a
 * conversation id, and Loading until both the conversation and the current user's profile are
 * available; otherwise it returns Messages. Messages are sorted newest first and grouped by
 * relative date. Each item's click, long-press, resend and attachment events go out through the
 * params' navigator, clipboard, snackbar and resend callback, and a remembered set of tapped ids
 * decides which timestamps show. Marking the conversation read and fetching older pages run as use
 * cases.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.conversation.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.features.messaging.usecases.FetchMoreMessagesUseCase
import com.pelrerel.amiondroid.domain.features.messaging.usecases.MarkConversationAsReadUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.GetDoxProfileUseCase
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.destinations.FullScreenAttachmentScreenDestination
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.list.items.MessageItemUiModel
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.list.items.MessageItemUiModelFactory
import java.time.ZoneOffset
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

@Factory
internal class MessageListPresenterImpl(
    private val messageItemUiModelFactory: MessageItemUiModelFactory,
    private val fetchMoreMessagesUseCase: FetchMoreMessagesUseCase,
    private val markConversationAsReadUseCase: MarkConversationAsReadUseCase,
    private val getDoxProfileUseCase: GetDoxProfileUseCase,
    private val resourceFetcher: ResourceFetcher,
    private val dateTimeHelper: DateTimeHelper
) : MessageListPresenter {

    @Composable
    override fun present(params: MessageListPresenter.Params): MessageListUiModel {
        // With no id there is nothing to show. With an id but no conversation data yet, the list
        // is still loading.
        if (params.conversationId == null) return MessageListUiModel.Nothing
        if (params.conversation == null) return MessageListUiModel.Loading
        val scope = rememberCoroutineScope()
        // The result is null until the use case delivers, and getOrNull turns a failure into null,
        // so both cases end in the Loading fallback at the bottom.
        val doxProfileResult by getDoxProfileUseCase.launchUseCase()
        return doxProfileResult?.getOrNull()?.let { doxProfile ->
            // Ids of messages the user tapped to toggle their timestamp
            val expandedItems: MutableState<Set<String>> = remember {
                mutableStateOf(emptySet())
            }
            // The newest message is always shown expanded. This is recomputed only when the
            // conversation changes. An empty message list gives null, so then no item is forced
            // open.
            val mostRecentMessageId = remember(params.conversation) { params.conversation.messages.maxByOrNull { it.createdAt }?.id }
            // Keyed on the expanded set as well as the conversation, so every tap rebuilds all
            // items with fresh expansion flags.
            val messages = remember(params.conversation, expandedItems.value) {
                params.conversation
                    .messages
                    .sortedByDescending { it.createdAt.toEpochSecond(ZoneOffset.UTC) }
                    .groupBy { dateTimeHelper.getRelativeDate(it.createdAt) }
                    .flatMap {
                        it.value.map { message ->
                            val attachment = message.attachments.firstOrNull()
                            messageItemUiModelFactory.createUiModel(
                                message = message,
                                isExpanded = message.id in expandedItems.value || message.id == mostRecentMessageId,
                                currentUserUuid = doxProfile.uuid,
                                attachmentEvents = EventHandler {
                                    // If the message has no attachment, the click does nothing.
                                    when (it) {
                                        is MessageItemUiModel.Message.Attachment.Event.OnAttachmentClicked -> attachment?.let { attachment ->
                                            params.navigator.navigate(FullScreenAttachmentScreenDestination(attachment.url))
                                        }
                                    }
                                },
                                outboundEvents = EventHandler {
                                    when (it) {
                                        // Hands the original message and its first attachment back
                                        // to the caller's resend callback.
                                        MessageItemUiModel.Message.Outbound.Event.OnResend -> params.onResend.invoke(
                                            message,
                                            attachment
                                        )
                                    }
                                },
                                textEvents = EventHandler {
                                    when (it) {
                                        MessageItemUiModel.Message.Text.Event.OnLongPress -> {
                                            // Shows the confirmation snackbar, then copies the
                                            // message text to the clipboard.
                                            params.appSnackbarHostState.showSnackbar(resourceFetcher.getString(R.string.message_copied))
                                            params.clipboard.setText(message.text)
                                        }
                                    }
                                },
                                messageEvents = EventHandler { event ->
                                    when (event) {
                                        MessageItemUiModel.Message.Event.OnClick -> {
                                            // Toggles this id. Tapping b with {a} gives {b, a},
                                            // and tapping a then gives {b}. The newest message
                                            // stays expanded whatever the set holds.
                                            expandedItems.value = if (expandedItems.value.contains(message.id)) {
                                                expandedItems.value - message.id
                                            } else {
                                                setOf(message.id) + expandedItems.value
                                            }
                                        }
                                    }
                                }
                            )
                        } + MessageItemUiModel.Header(it.key)
                    }
            }
            // Called on every composition that reaches this branch, with the current message list
            // passed as the second argument.
            markConversationAsReadUseCase.launchUseCase(
                MarkConversationAsReadUseCase.Params(params.conversationId),
                messages
            )

            MessageListUiModel.Messages(
                messageWarning = params.messageWarning,
                loadingNextPage = params.conversation.loadingNextPage,
                messages = messages,
                events = EventHandler {
                    when (it) {
                        // Uses the remembered composition scope, so the fetch runs outside
                        // composition and is cancelled when this leaves it. Each LoadNextPage
                        // event starts its own fetch.
                        MessageListUiModel.Messages.Event.LoadNextPage -> scope.launch { fetchMoreMessagesUseCase(FetchMoreMessagesUseCase.Params(params.conversationId)) }
                    }
                }
            )
        } ?: MessageListUiModel.Loading
    }
}

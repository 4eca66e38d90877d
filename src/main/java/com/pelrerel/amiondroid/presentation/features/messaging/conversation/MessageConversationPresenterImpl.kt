/*
 * Builds the state for one messaging conversation screen, whether it shows an existing thread or
 * composes a new one, and routes every send action to the messaging use cases. present runs on
 * each composition: it waits for the host user's profile, observes the current conversation's
 * messages and, for a new conversation, checks whether one already exists with the chosen
 * participants. It then combines the participant selector, message input and message list
 * presenters into a single model. The current and initial conversation ids are shared mutable
 * state that handleSend and the existence lookup write to, so later compositions move from
 * new-message mode to conversation mode.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.conversation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import com.pelrerel.amiondroid.domain.bases.errorOrNull
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.features.account.entities.DoxProfileDataModel
import com.pelrerel.amiondroid.domain.features.messaging.entities.MessageDataModel
import com.pelrerel.amiondroid.domain.features.messaging.usecases.HasExistingConversationUseCase
import com.pelrerel.amiondroid.domain.features.messaging.usecases.ObserveMessagesForConversationUseCase
import com.pelrerel.amiondroid.domain.features.messaging.usecases.RefreshMessagesUseCase
import com.pelrerel.amiondroid.domain.features.messaging.usecases.SendMessageUseCase
import com.pelrerel.amiondroid.domain.features.messaging.usecases.SetInLockoutOverrideUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.GetDoxProfileUseCase
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.theme.AmionTheme
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.destinations.MessageConversationScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.MessageInboxScreenDestination
import com.pelrerel.amiondroid.presentation.features.io.CameraHelper
import com.pelrerel.amiondroid.presentation.features.io.FilePickerHelper
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.input.MessageInputPresenter
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.input.MessageInputUiModel
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.list.MessageListPresenter
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.participants.ParticipantSelectorPresenter
import com.pelrerel.amiondroid.tracker.analytics.Analytics
import com.pelrerel.amiondroid.tracker.analytics.AnalyticsNames
import com.pelrerel.amiondroid.tracker.analytics.Product
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

/**
 * Koin builds a fresh instance each time one is requested, so no state is kept in fields; all
 * per-screen state lives in Compose state remembered inside present.
 */
@Factory
class MessageConversationPresenterImpl(
    private val messageListPresenter: MessageListPresenter,
    private val participantSelectorPresenter: ParticipantSelectorPresenter,
    private val messageInputPresenter: MessageInputPresenter,
    private val resourceFetcher: ResourceFetcher,
    private val getDoxProfileUseCase: GetDoxProfileUseCase,
    private val observeMessagesForConversationUseCase: ObserveMessagesForConversationUseCase,
    private val sendMessageUseCase: SendMessageUseCase,
    private val refreshMessagesUseCase: RefreshMessagesUseCase,
    private val setInLockoutOverrideUseCase: SetInLockoutOverrideUseCase,
    private val cameraHelper: CameraHelper,
    private val filePickerHelper: FilePickerHelper,
    private val hasExistingConversationUseCase: HasExistingConversationUseCase,
) : MessageConversationPresenter {

    /**
     * Runs on every composition, so its side effects (use case launches, helper init calls, state
     * writes) happen again each time state changes; the returned model is Loading until the
     * profile is known and Data after that.
     */
    @Composable
    override fun present(params: MessageConversationPresenter.Params): MessageConversationUiModel {
        // Sends are launched in this scope, so Compose cancels any unfinished send when present
        // leaves composition.
        val scope = rememberCoroutineScope()
        // The conversationId from the nav params, filled in once a sent message yields a conversation
        val initialConversationId = remember(params.conversationId) { mutableStateOf<String?>(params.conversationId) }
        // Represents the conversationId that can be assigned both from params and from the creation of a new conversation
        val currentConversationId = remember(params.conversationId) { mutableStateOf<String?>(params.conversationId) }
        // Holds the current message input from the input field
        val currentMessage = remember { mutableStateOf<String?>("") }
        // A screen with no conversation id yet (composing a new message) uses the surface color;
        // an open thread uses the background color.
        val statusBarsColor = if (currentConversationId.value == null) {
            AmionTheme.colors.surface
        } else {
            AmionTheme.colors.background
        }

        // If there's a notificationId, refresh messages
        params.notificationId?.let { notificationId ->
            currentConversationId.value?.let { conversationId ->
                refreshMessagesUseCase.launchUseCase(
                    params = RefreshMessagesUseCase.Params(conversationId = conversationId),
                    key = notificationId.toLong(),
                )
            }
        }

        // Get the current host user
        val getDoxProfileLiveDataState = getDoxProfileUseCase.launchUseCase().value
        // Returns early while the profile is missing or failed, so none of the child presenters or
        // helpers below run during loading; the title is empty and back only pops the back stack.
        val doxProfile = getDoxProfileLiveDataState?.getOrNull() ?: return MessageConversationUiModel.Loading(
            toolbarTitle = "",
            toolbarBackgroundColor = statusBarsColor,
            events = EventHandler<MessageConversationUiModel.Event> { event ->
                when (event) {
                    // The Loading event type only has OnBack, so this when needs no other branch.
                    MessageConversationUiModel.Event.OnBack -> params.navigator.popBackStack()
                }
            },
        )

        // Update the list of messages being observed, if possible
        val messagesObserveLiveDataState = observeMessagesForConversationUseCase.launchUseCase(
            params = ObserveMessagesForConversationUseCase.Params(conversationId = currentConversationId.value),
            key = currentConversationId.value,
        ).value

        // Select participants
        val participantSelectorUiModel = participantSelectorPresenter.present(
            params = ParticipantSelectorPresenter.Params(
                creatingNewConversation = initialConversationId.value == null,
                hasExistingConversation = currentConversationId.value != null,
                initialParticipants = params.initialParticipants,
            ),
        )

        // Figure out selected participants and whether or not there's an existing conversation with them
        if (initialConversationId.value == null && params.notificationId == null) {
            // Runs only for a new conversation that was not opened from a notification. The
            // selected participant list is passed as the key, and their uuids go into the lookup.
            val existingConversationId = hasExistingConversationUseCase.launchUseCase(
                params = HasExistingConversationUseCase.Params(
                    currentConversationId.value,
                    participantSelectorUiModel.selectedParticipants.map { it.uuid },
                ),
                key = participantSelectorUiModel.selectedParticipants,
            ).value?.let { result ->
                val error = result.errorOrNull()
                // On success the result carries the id of a conversation that already has these
                // participants.
                if (error == null) {
                    result.getOrThrow()
                } else {
                    // NoConversationFound clears the current id, so changing the selection away
                    // from an existing thread returns to compose mode; any other error leaves the
                    // id as it was.
                    if (error is HasExistingConversationUseCase.NoConversationFound) {
                        currentConversationId.value = null
                    }
                    null
                }
            }
            // Writing state during composition triggers another composition, in which the observe
            // call above is keyed and parameterised with this id.
            if (existingConversationId != null) {
                currentConversationId.value = existingConversationId
            }
        }
        // Stays null until the observe use case has produced a successful result for the current
        // id.
        val messages = messagesObserveLiveDataState?.getOrNull()
        // Worked cases: a new chat with Ann and Bob and no match found gives [Ann, Bob] from the
        // selector; once a match or a send sets the current id, the participants come from the
        // first observed message; if messages are not loaded yet the list is empty.
        val currentParticipants = when {
            initialConversationId.value == null && currentConversationId.value == null -> {
                participantSelectorUiModel.selectedParticipants
            }
            // Only the first message is read, so its participants stand for the whole
            // conversation, and an empty message list yields an empty list.
            messages != null -> {
                messages.messages?.firstOrNull()?.participants.orEmpty()
            }
            else -> emptyList()
        }

        // A message/s can be sent either via the input field or when resending a failed message
        val sendMessage: (message: MessageDataModel, preloadedAttachment: MessageDataModel.Attachment?) -> Unit = { message, preloadedAttachment ->
            scope.launch {
                // A resend carries the failed message's id, text and preloaded attachment URL, so
                // handleSend reuses that text instead of what is in the input field.
                handleSend(
                    currentParticipants = currentParticipants,
                    currentConversationId = currentConversationId,
                    currentMessage = currentMessage,
                    initialConversationId = initialConversationId,
                    event = MessageConversationUiModel.Data.Event.Send.Resend(
                        messageId = message.id,
                        message = message.text,
                        attachmentUrl = preloadedAttachment?.url,
                    ),
                )
            }
        }
        // The onSend closure captures this composition's participants and state holders;
        // handleSend takes the text from the event, or from currentMessage when the event has
        // none.
        val messageInputUiModel = messageInputPresenter.present(
            params = MessageInputPresenter.Params(
                navigator = params.navigator,
                canReply = params.canReply,
                participants = currentParticipants,
                onSend = {
                    scope.launch {
                        handleSend(
                            currentParticipants = currentParticipants,
                            currentConversationId = currentConversationId,
                            currentMessage = currentMessage,
                            initialConversationId = initialConversationId,
                            event = MessageConversationUiModel.Data.Event.Send.Message,
                        )
                    }
                },
            ),
        )

        (messageInputUiModel as? MessageInputUiModel.Enabled).let { uiModel ->
            currentMessage.value = uiModel?.currentMessage.orEmpty()
        }

        // When replies are blocked, the deleted-account text takes priority over the general one;
        // when replies are allowed no warning is shown.
        val messageDisabledText = when {
            !params.canReply && currentParticipants.any { it.isDeletedAccount } -> stringResource(R.string.no_reply_deleted_message)
            !params.canReply -> stringResource(R.string.no_reply_message)
            else -> null
        }

        // The list gets the same conversation id and observed data used above, plus sendMessage as
        // the resend callback for failed messages.
        val messageListUiModel = messageListPresenter.present(
            params = MessageListPresenter.Params(
                navigator = params.navigator,
                analytics = params.analytics,
                clipboard = params.clipboard,
                appSnackbarHostState = params.appSnackbarHostState,
                conversationId = currentConversationId.value,
                conversation = messages,
                messageWarning = messageDisabledText,
                onResend = sendMessage,
            ),
        )

        // init is called again on every composition, so the callback always sees the latest
        // participants; a captured photo is sent as an attachment event.
        cameraHelper.init { uri ->
            handleSend(
                currentParticipants = currentParticipants,
                currentConversationId = currentConversationId,
                currentMessage = currentMessage,
                initialConversationId = initialConversationId,
                event = MessageConversationUiModel.Data.Event.Send.Attachment(attachmentUri = uri),
            )
        }
        // Same as the camera path: the picked file's uri becomes an attachment send using this
        // composition's state.
        filePickerHelper.init { uri ->
            handleSend(
                currentParticipants = currentParticipants,
                currentConversationId = currentConversationId,
                currentMessage = currentMessage,
                initialConversationId = initialConversationId,
                event = MessageConversationUiModel.Data.Event.Send.Attachment(attachmentUri = uri),
            )
        }

        // Uses the current id rather than the initial one, so a new chat matched to an existing
        // thread shows participant names instead of the new message title.
        val title = createToolbarTitle(currentConversationId.value, doxProfile, currentParticipants)

        // Shares statusBarsColor with the Loading model so the toolbar color does not change
        // between the two states.
        return MessageConversationUiModel.Data(
            toolbarTitle = title,
            toolbarBackgroundColor = statusBarsColor,
            messageInputUiModel = messageInputUiModel,
            messageListUiModel = messageListUiModel,
            participantSelectorUiModel = participantSelectorUiModel,
            events = EventHandler<MessageConversationUiModel.Data.Event> { event ->
                when {
                    // The screen name is chosen from the id at the moment the event fires: compose
                    // when there is no conversation yet, conversation otherwise.
                    event == MessageConversationUiModel.Data.Event.OnConversationShown -> {
                        handleTracking(currentConversationId.value, params.analytics)
                    }
                    // The send finishes before the input presenter is told about OnSendClicked,
                    // and that step only happens when the input is Enabled.
                    event is MessageConversationUiModel.Data.Event.Send -> {
                        scope.launch {
                            handleSend(
                                currentParticipants = currentParticipants,
                                currentConversationId = currentConversationId,
                                currentMessage = currentMessage,
                                initialConversationId = initialConversationId,
                                event = event,
                            )
                            (messageInputUiModel as? MessageInputUiModel.Enabled)?.events?.handle
                                ?.invoke(MessageInputUiModel.Enabled.Event.OnSendClicked)
                        }
                    }
                    // The lockout override call is launched in its own coroutine, so the picker
                    // opens without waiting for it to finish.
                    event == MessageConversationUiModel.Data.Event.PickFile -> {
                        scope.launch { setInLockoutOverrideUseCase(SetInLockoutOverrideUseCase.Params(enableLockoutOverride = true)) }
                        filePickerHelper.chooseFile()
                    }
                    // Follows the same order as PickFile, but opens the camera; the result comes
                    // back through the callback given to cameraHelper.init.
                    event == MessageConversationUiModel.Data.Event.TakePicture -> {
                        scope.launch { setInLockoutOverrideUseCase(SetInLockoutOverrideUseCase.Params(enableLockoutOverride = true)) }
                        cameraHelper.takePicture()
                    }
                    // Unlike the Loading back handler, this goes to the inbox and removes the
                    // conversation destination from the back stack, including the current entry.
                    event == MessageConversationUiModel.Event.OnBack -> {
                        params.navigator.navigate(MessageInboxScreenDestination) {
                            popUpTo(MessageConversationScreenDestination.route) {
                                inclusive = true
                            }
                        }
                    }
                }
            },
        )
    }

    /**
     *  Creates the toolbar title from the conversation participants, excluding the current user,
     *  or the new message title when there is no conversation yet
     */
    private fun createToolbarTitle(
        currentConversationId: String?,
        currentUser: DoxProfileDataModel,
        participants: List<MessageDataModel.Participant>,
    ): String {
        // Examples: with only the user in the list the title is empty; with the user and Ann Lee
        // it is "Ann Lee" (full name); with Ann and Bob it is "Ann, Bob" (first names only).
        return when {
            currentConversationId == null -> resourceFetcher.getString(R.string.new_message_toolbar_title)
            else -> {
                // Filter out the current user to determine which participants we should be displaying in the title
                val filteredParticipants = participants.filter { it.uuid != currentUser.uuid }
                // The full name is used only when exactly one other participant remains; larger
                // groups use first names to keep the title short.
                when (filteredParticipants.size) {
                    1 -> filteredParticipants.first().name
                    0 -> ""
                    else -> filteredParticipants.joinToString(
                        transform = { participant -> participant.firstName },
                        separator = ", ",
                    )
                }
            }
        }
    }

    /**
     * handleSend always passes a non-null list, so from there the chat_with text is used, even for
     * an empty list, which joins to an empty string.
     */
    private fun createSubject(participantsFirstNames: List<String>?): String {
        return participantsFirstNames?.let {
            resourceFetcher.getString(R.string.chat_with, it.joinToString(", "))
        } ?: resourceFetcher.getString(R.string.new_message_toolbar_title)
    }

    /**
     * Called only for the OnConversationShown event, with the id at that moment.
     */
    private fun handleTracking(currentConversationId: String?, analytics: Analytics) {
        when (currentConversationId) {
            null -> {
                analytics.trackScreen(product = Product.MESSAGES, screen = AnalyticsNames.compose)
            }
            else -> {
                analytics.trackScreen(product = Product.MESSAGES, screen = AnalyticsNames.conversation)
            }
        }
    }

    /**
     * Sends one message or attachment and moves the shared id state forward: a success fills ids
     * that are still null, and a SendMessageFailure replaces both ids with the failure's pending
     * conversation id.
     */
    private suspend fun handleSend(
        currentParticipants: List<MessageDataModel.Participant>,
        currentConversationId: MutableState<String?>,
        currentMessage: MutableState<String?>,
        initialConversationId: MutableState<String?>,
        event: MessageConversationUiModel.Data.Event.Send,
    ) {
        // Read when the send runs, not when the screen was composed, so a second send after a
        // conversation was created goes to that conversation.
        val conversationId = currentConversationId.value
        val subject = createSubject(currentParticipants.map { it.firstName })
        // A null input value is sent as an empty string.
        val message = event.message ?: currentMessage.value.orEmpty()

        var params = SendMessageUseCase.Params(
            conversationId = conversationId,
            participants = currentParticipants,
            subject = subject,
            message = message,
            attachmentUrl = event.attachmentUrl,
            messageId = event.messageId,
        )

        // Suspends until the use case returns; the code below reads the result as both a success
        // value and a possible error.
        val result = sendMessageUseCase(params)
        if (result.isSuccess()) {
            val newConversationId = result.getOrThrow()
            // Only null ids are filled. Example: a first message in a new chat, with both ids
            // null, sets both to the returned id, which turns off the existence lookup and
            // switches the participant selector out of new-conversation mode.
            if (initialConversationId.value == null) {
                initialConversationId.value = newConversationId
            }
            if (currentConversationId.value == null) {
                currentConversationId.value = newConversationId
            }
        }
        val error = result.errorOrNull()
        // This overwrites both ids even if they already held values, so the screen follows the
        // pending conversation from then on.
        if (error is SendMessageUseCase.SendMessageFailure) {
            initialConversationId.value = error.pendingConversationId
            currentConversationId.value = error.pendingConversationId
        }
    }
}

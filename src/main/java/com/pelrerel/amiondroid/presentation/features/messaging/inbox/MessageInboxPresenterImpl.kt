/*
 * Builds the message inbox UI model during composition by turning an observed conversations result
 * into a Loading, Empty or Data state. A null result, or any error other than the empty-inbox
 * error, shows Loading; the empty-inbox error shows Empty; a success builds a list of conversation
 * items through generateInboxItem, remembered per data model. Every state carries the same
 * top-level event handler. The handlers record analytics, navigate, or start refresh, paging and
 * delete use cases in a scope tied to the composition. generateInboxItem derives each row's title,
 * preview, read flag and date from the conversation's first message.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.inbox

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.pelrerel.amiondroid.domain.bases.errorOrNull
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.features.messaging.entities.ConversationsDataModel
import com.pelrerel.amiondroid.domain.features.messaging.entities.MessageDataModel
import com.pelrerel.amiondroid.domain.features.messaging.usecases.DeleteConversationUseCase
import com.pelrerel.amiondroid.domain.features.messaging.usecases.FetchMoreConversationsUseCase
import com.pelrerel.amiondroid.domain.features.messaging.usecases.ObserveConversationsUseCase
import com.pelrerel.amiondroid.domain.features.messaging.usecases.RefreshConversationsUseCase
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.destinations.MessageConversationScreenDestination
import com.pelrerel.amiondroid.presentation.features.ads.headline.HeadlineAdPresenter
import com.pelrerel.amiondroid.presentation.features.messaging.AvatarUiModelFactory
import com.pelrerel.amiondroid.presentation.features.messaging.InitialParticipant
import com.pelrerel.amiondroid.tracker.analytics.AnalyticsNames
import com.pelrerel.amiondroid.tracker.analytics.Product
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

@Factory
internal class MessageInboxPresenterImpl(
    private val headlineAdPresenter: HeadlineAdPresenter,
    private val observeConversationsUseCase: ObserveConversationsUseCase,
    private val refreshConversationsUseCase: RefreshConversationsUseCase,
    private val fetchMoreConversationsUseCase: FetchMoreConversationsUseCase,
    private val deleteConversationUseCase: DeleteConversationUseCase,
    private val avatarUiModelFactory: AvatarUiModelFactory,
    private val dateTimeHelper: DateTimeHelper,
    private val resourceFetcher: ResourceFetcher,
) : MessageInboxPresenter {

    @Composable
    override fun present(params: MessageInboxPresenter.Params): MessageInboxUiModel {

        // This scope belongs to the composition, so refresh, paging and delete calls launched from
        // handlers are cancelled when this presenter leaves the composition.
        val scope = rememberCoroutineScope()
        // This runs before any early return, so the ad is presented in every state, but only Empty
        // and Data carry its result.
        val headlineAd = headlineAdPresenter.present(
            HeadlineAdPresenter.Params(
                navigator = params.navigator,
                analytics = params.analytics,
            ),
        )

        // Its value stays null until the first result arrives, which is what the Loading early
        // return below checks for.
        val conversations = observeConversationsUseCase.launchUseCase()
        // One handler serves all three states, so compose and refresh events work even while
        // Loading is shown.
        val eventHandler = EventHandler<MessageInboxUiModel.Event> { event: MessageInboxUiModel.Event ->
            when (event) {
                MessageInboxUiModel.Event.ComposeClicked -> {
                    params.analytics.trackTapEvent(
                        product = Product.AMION,
                        category = AnalyticsNames.compose,
                    )
                    // The destination is opened with its default arguments, unlike a row click,
                    // which passes the conversation id and participants.
                    params.navigator.navigate(MessageConversationScreenDestination())
                }

                MessageInboxUiModel.Event.SwipedToRefresh -> {
                    // The use case's result is not examined here; the list changes only through
                    // the observed conversations.
                    scope.launch {
                        refreshConversationsUseCase()
                    }
                }

                MessageInboxUiModel.Event.OnEmptyInboxShown -> {
                    params.analytics.trackShownEvent(
                        product = Product.AMION,
                        category = AnalyticsNames.messages_empty,
                    )
                }
            }
        }

        // Loading State
        val conversationUseCase = conversations.value
            ?: return MessageInboxUiModel.Loading(
                eventHandler = eventHandler,
            )

        // A null error means success and falls through. The empty-inbox error becomes Empty. Any
        // other error is shown as Loading, so there is no separate error state.
        when (conversationUseCase.errorOrNull()) {
            null -> Unit

            is ObserveConversationsUseCase.EmptyConversations -> return MessageInboxUiModel.Empty(
                headlineAdUiModel = headlineAd,
                eventHandler = eventHandler,
            )

            else -> return MessageInboxUiModel.Loading(
                eventHandler = eventHandler,
            )
        }

        // Even after a null error, a null payload is still treated as Loading.
        val conversationsDataModel = conversationUseCase.getOrThrow()
            ?: return MessageInboxUiModel.Loading(eventHandler = eventHandler)
        val isRefreshing = conversationsDataModel.isRefreshing

        // Keyed on the data model, the item list and its handlers are rebuilt only when a new,
        // unequal model arrives. The handlers keep the params and scope captured when the list was
        // built. Items for which generateInboxItem returns null are dropped by mapNotNull.
        val conversationUiModel = remember(conversationsDataModel) {
            MessageInboxUiModel.Data.ConversationListUiModel(
                itemUiModels = conversationsDataModel.conversations.mapNotNull { conversationItemModel ->
                    generateInboxItem(
                        currentUserUuid = conversationsDataModel.currentUserUuid,
                        resourceFetcher = resourceFetcher,
                        avatarUiModelFactory = avatarUiModelFactory,
                        dateTimeHelper = dateTimeHelper,
                        conversationDataModel = conversationItemModel,
                        handler = EventHandler { event ->
                            when (event) {
                                MessageInboxUiModel.Data.ConversationListUiModel.ConversationItemUiModel.Event.ConversationClicked -> {
                                    params.analytics.trackTapEvent(
                                        product = Product.AMION,
                                        category = AnalyticsNames.single_message,
                                    )
                                    // The participants come from the first message, the same one
                                    // generateInboxItem treats as the last message. They are
                                    // copied into an ArrayList for the destination argument.
                                    val initialParticipants = conversationItemModel.messages
                                        .firstOrNull()?.participants.orEmpty()
                                        .map { participant ->
                                            InitialParticipant(
                                                name = participant.name,
                                                uuid = participant.uuid,
                                            )
                                        }

                                    params.navigator.navigate(
                                        MessageConversationScreenDestination(
                                            conversationItemModel.id,
                                            null,
                                            canReply = conversationItemModel.canReply,
                                            initialParticipants = ArrayList(
                                                initialParticipants,
                                            ),
                                        ),
                                    )
                                }

                                MessageInboxUiModel.Data.ConversationListUiModel.ConversationItemUiModel.Event.Delete -> {
                                    // Only the use case is called; no row is removed here, so the
                                    // list changes through the observed conversations.
                                    scope.launch {
                                        deleteConversationUseCase(
                                            DeleteConversationUseCase.Params(
                                                conversationId = conversationItemModel.id,
                                            ),
                                        )
                                    }
                                }

                                MessageInboxUiModel.Data.ConversationListUiModel.ConversationItemUiModel.Event.OnConversationItemShown -> {
                                    params.analytics.trackScreen(
                                        product = Product.AMION,
                                        screen = AnalyticsNames.single_message,
                                    )
                                }
                            }
                        },
                    )
                },
                showLoadingNextPage = conversationsDataModel.loadingNextPage,
                eventHandler = EventHandler { event ->
                    when (event) {
                        // Each LoadNextPage event launches its own fetch call.
                        MessageInboxUiModel.Data.ConversationListUiModel.Event.LoadNextPage -> {
                            scope.launch {
                                fetchMoreConversationsUseCase()
                            }
                        }

                        MessageInboxUiModel.Data.ConversationListUiModel.Event.OnInboxShown -> {
                            params.analytics.trackShownEvent(
                                product = Product.AMION,
                                category = AnalyticsNames.compose,
                            )
                        }
                    }
                },
            )
        }

        return MessageInboxUiModel.Data(
            showIsRefreshing = isRefreshing,
            headlineAdUiModel = headlineAd,
            conversationListUiModel = conversationUiModel,
            eventHandler = eventHandler,
        )
    }

    /**
     * Returns null, and so hides the row, when the conversation has no messages or when every
     * participant of its first message is the current user.
     */
    private fun generateInboxItem(
        currentUserUuid: String,
        conversationDataModel: ConversationsDataModel.ConversationDataModel,
        resourceFetcher: ResourceFetcher,
        avatarUiModelFactory: AvatarUiModelFactory,
        dateTimeHelper: DateTimeHelper,
        handler: EventHandler<MessageInboxUiModel.Data.ConversationListUiModel.ConversationItemUiModel.Event>,
    ): MessageInboxUiModel.Data.ConversationListUiModel.ConversationItemUiModel? {
        val lastMessage = conversationDataModel.messages.firstOrNull() ?: return null

        // This is true only for exactly two participant entries that share a uuid, for example [X,
        // X].
        val isMessageFromSelf = lastMessage.participants.size == 2 &&
            lastMessage.participants[0].uuid == lastMessage.participants[1].uuid

        // If both entries of a self message are the current user, this list is empty and the row
        // is hidden. If both are another user X, it stays [X, X].
        val participants = lastMessage.participants
            .filter { participantDataModel ->
                participantDataModel.uuid != currentUserUuid
            }

        if (participants.isEmpty()) {
            return null
        }

        val visibleParticipants =
            participants.filter { participantDataModel ->
                participantDataModel.firstName.isNotEmpty()
            }

        // Participants with an empty first name are left out of the title, and if none remain the
        // title is empty. A single visible participant, or a self message, uses the first
        // participant's name, so [X, X] gives X's name rather than a joined pair. Otherwise the
        // first names are joined, for example [Ann, Bob] gives "Ann, Bob".
        val conversationTopic = if (visibleParticipants.isEmpty()) {
            ""
        } else if (visibleParticipants.size == 1 || isMessageFromSelf) {
            participants[0].name
        } else {
            visibleParticipants.joinToString(", ") { p -> p.firstName }
        }

        // Any message with empty text counts as an image, whatever its attachments hold.
        val isLastMessageImage = lastMessage.isLastMessageImage()

        val messagePreview = if (isLastMessageImage) {
            // Three attachments, for example, give the plural string formatted with 3. One or zero
            // attachments give the single-image string.
            if (lastMessage.attachments.size > 1) {
                resourceFetcher.getString(
                    R.string.conversation_unread_images,
                    lastMessage.attachments.size,
                )
            } else {
                resourceFetcher.getString(R.string.conversation_image)
            }
        } else {
            lastMessage.text
        }

        // The avatar uses every participant other than the current user, including those left out
        // of the title for an empty first name.
        val groupAvatar = avatarUiModelFactory.generateGroupAvatarUiModel(participants)
        val hasRead = currentUserHasRead(
            currentUserUuid = currentUserUuid,
            message = lastMessage,
        )
        // Today is checked first because today also falls in the current week. Today shows a time,
        // the rest of the week shows a weekday, and older dates go to getMMDDYYOr.
        val timeStampText = lastMessage.createdAt.let { messageTimeStamp ->
            val localMessageTimeStamp = messageTimeStamp

            when {
                dateTimeHelper.isToday(localMessageTimeStamp.toLocalDate()) -> {
                    dateTimeHelper.getTimeOr(localMessageTimeStamp)
                }

                dateTimeHelper.isCurrentWeek(localMessageTimeStamp) -> {
                    dateTimeHelper.getRelativeWeekDay(localMessageTimeStamp)
                }

                else -> dateTimeHelper.getMMDDYYOr(localMessageTimeStamp)
            }
        }

        return MessageInboxUiModel.Data.ConversationListUiModel.ConversationItemUiModel(
            id = conversationDataModel.id,
            title = conversationTopic,
            body = messagePreview,
            isRead = hasRead,
            date = timeStampText,
            avatarSectionUiModel = groupAvatar,
            eventHandler = handler,
        )
    }

    /**
     * A message the current user sent always counts as read. Otherwise their own participant
     * entry's hasRead flag decides. If there is no sender, or the user has no entry, the uuid
     * check fails and the result is false unless an entry says it was read.
     */
    private fun currentUserHasRead(
        currentUserUuid: String,
        message: MessageDataModel,
    ): Boolean {
        return if (message.sender?.uuid == currentUserUuid) {
            true
        } else {
            message.participants.firstOrNull { participant ->
                participant.uuid == currentUserUuid
            }?.hasRead ?: false
        }
    }

    /**
     * Only empty text marks an image message here; attachments are checked only to choose between
     * the single and plural preview.
     */
    private fun MessageDataModel.isLastMessageImage(): Boolean {
        return text.isEmpty()
    }
}

/*
 * Renders the messaging inbox screen in Compose. MessageInboxScreen gets a presenter from Koin and
 * asks it for a MessageInboxUiModel. It then passes that model, along with remembered list-scroll
 * and pull-to-refresh state, into MessageInbox. MessageInbox wraps everything in a Scaffold with a
 * toolbar and a compose button, plus a pull-to-refresh container, and chooses a shimmer
 * placeholder, the conversation list or the empty state from the model's subtype. Every click,
 * swipe, refresh and visibility signal is sent as an Event to the eventHandler of the matching
 * model; this file never changes state itself. One TopAppBarScrollBehavior is shared by the
 * Scaffold, the toolbar and the list, so they all see the same nested scroll.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.inbox

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.composables.AmionToolbar
import com.pelrerel.amiondroid.presentation.compose.composables.AvatarView
import com.pelrerel.amiondroid.presentation.compose.composables.GroupAvatarView
import com.pelrerel.amiondroid.presentation.compose.composables.PaginatedLazyColumn
import com.pelrerel.amiondroid.presentation.compose.composables.ShimmerInboxItem
import com.pelrerel.amiondroid.presentation.compose.composables.ShimmerList
import com.pelrerel.amiondroid.presentation.compose.modifiers.bottomRectBorder
import com.pelrerel.amiondroid.presentation.compose.modifiers.onShown
import com.pelrerel.amiondroid.presentation.compose.modifiers.onShownFully
import com.pelrerel.amiondroid.presentation.compose.theme.AmionColors
import com.pelrerel.amiondroid.presentation.compose.theme.typography as Typography
import com.pelrerel.amiondroid.presentation.compose.theme.largeAvatarInitials
import com.pelrerel.amiondroid.presentation.compose.theme.largeAvatarSize
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingStandard
import com.pelrerel.amiondroid.presentation.compose.utils.createAnalytics
import com.pelrerel.amiondroid.presentation.features.ads.headline.HeadlineAdContent
import com.pelrerel.amiondroid.presentation.features.ads.headline.HeadlineAdUiModel
import com.pelrerel.amiondroid.presentation.features.messaging.GroupAvatarUiModel
import com.pelrerel.amiondroid.presentation.features.messaging.inbox.MessageInboxUiModel.Data.ConversationListUiModel
import com.pelrerel.amiondroid.presentation.features.messaging.inbox.MessageInboxUiModel.Data.ConversationListUiModel.ConversationItemUiModel
import com.pelrerel.amiondroid.presentation.features.navigation.MessagingGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.compose.koinInject
import com.pelrerel.amiondroid.presentation.features.messaging.accent
import com.pelrerel.amiondroid.presentation.features.messaging.secondaryText
import com.pelrerel.amiondroid.presentation.features.messaging.text
import com.pelrerel.amiondroid.presentation.features.messaging.unreadColor

/**
 * Stateless layout for the whole inbox. The scroll and refresh states come from the caller, so
 * they are not recreated when uiModel changes subtype. The refresh spinner is driven only by
 * showRefreshing. onRefresh just sends SwipedToRefresh, so the spinner stays until the presenter's
 * model reports that refreshing is over.
 */
@Composable
private fun MessageInbox(
    uiModel: MessageInboxUiModel,
    messagesScrollState: LazyListState,
    pullToRefreshState: PullToRefreshState,
    showRefreshing: Boolean,
) {
    // Built on each composition of this function. The same instance goes to the Scaffold, the
    // toolbar and ConversationList, so scrolling the list feeds the toolbar's pinned behaviour.
    val topAppBarScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    Scaffold(
        modifier = Modifier.nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),
        topBar = {
            AmionToolbar(
                title = stringResource(R.string.messages),
                scrollBehavior = topAppBarScrollBehavior,
                actions = {},
            )
        },
        floatingActionButton = {
            FloatingActionButton(
                onClick = {
                    uiModel.eventHandler.handle(MessageInboxUiModel.Event.ComposeClicked)
                },
                containerColor = AmionColors.current.accent,
            ) {
                Icon(
                    modifier = Modifier,
                    painter = painterResource(R.drawable.dox_messages_compose),
                    contentDescription = stringResource(R.string.desc_compose_message),
                    tint = Color.White,
                )
            }
        }
    ) {  padding ->
        PullToRefreshBox(
            isRefreshing = showRefreshing,
            onRefresh = {
                uiModel.eventHandler.handle(MessageInboxUiModel.Event.SwipedToRefresh)
            },
            modifier = Modifier.padding(padding),
            state = pullToRefreshState
        ) {
            Column {
                // Only Loading, Data and Empty draw content. Any other subtype falls through to
                // Unit, which leaves the body blank while the toolbar and compose button still
                // show.
                when (uiModel) {
                    is MessageInboxUiModel.Loading -> ConversationLoading()
                    is MessageInboxUiModel.Data -> {
                        ConversationList(
                            uiModel = uiModel.conversationListUiModel,
                            headlineAdUiModel = uiModel.headlineAdUiModel,
                            messagesScrollState = messagesScrollState,
                            topAppBarScrollBehavior = topAppBarScrollBehavior,
                        )
                    }
                    is MessageInboxUiModel.Empty -> {
                        MessageInboxEmpty(uiModel = uiModel)
                    }
                    else -> Unit
                }
            }
        }
    }
}

/**
 * Empty-inbox layout: the headline ad row sits above a centred illustration, title and subtitle,
 * on the surface background.
 */
@Composable
private fun MessageInboxEmpty(
    uiModel: MessageInboxUiModel.Empty,
) {
    Column {
        Row {
            HeadlineAdContent(uiModel.headlineAdUiModel)
        }

        Row {
            Column(
                modifier = Modifier
                    .background(AmionColors.current.surface)
                    .fillMaxSize()
                    .padding(top = 64.dp, bottom = 40.dp)
                    .onShown {
                        // Triggered by the onShown modifier, so how often this event fires depends
                        // on that modifier, not on this composable's recompositions.
                        uiModel.eventHandler.handle(
                            MessageInboxUiModel.Event.OnEmptyInboxShown
                        )
                    },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.dox_empty_inbox_ill),
                    contentDescription = null
                )
                Text(
                    text = stringResource(R.string.inbox_empty),
                    color = AmionColors.current.text,
                    style = Typography.headlineSmall,
                    modifier = Modifier.padding(top = spacingLarge)
                )
                Text(
                    text = stringResource(R.string.inbox_empty_subtitle),
                    color = AmionColors.current.secondaryText,
                    style = Typography.bodyLarge,
                    modifier = Modifier.padding(top = spacingLarge),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Paginated conversation list keyed by item id. The headline ad is shown as topContent above the
 * first conversation. Each row can be tapped to open the conversation or swiped right-to-left to
 * delete it. Paging, clicks, deletes and visibility are all forwarded as events, and the list only
 * reflects the itemUiModels it is given.
 */
@Composable
private fun ConversationList(
    uiModel: ConversationListUiModel,
    headlineAdUiModel: HeadlineAdUiModel,
    messagesScrollState: LazyListState,
    topAppBarScrollBehavior: TopAppBarScrollBehavior,
) {
    // One ImageLoader is fetched here and shared by every row's avatar instead of being looked up
    // per item.
    val imageLoader = koinInject<ImageLoader>()
    // The navigation-bar inset padding comes before background, so the surface colour is drawn
    // only inside the padded area. showLoadingNextPage is passed as a lambda so the list reads the
    // current flag when it needs it.
    PaginatedLazyColumn(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.navigationBars)
            .fillMaxSize()
            .background(AmionColors.current.surface)
            .onShown {
                uiModel.eventHandler.handle(ConversationListUiModel.Event.OnInboxShown)
            }
            .nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),
        state = messagesScrollState,
        loadNextPage = {
            uiModel.eventHandler.handle(ConversationListUiModel.Event.LoadNextPage)
        },
        showLoadingNextPage = { uiModel.showLoadingNextPage },
        items = uiModel.itemUiModels,
        itemKey = { _, item -> item.id },
        topContent = {
            HeadlineAdContent(uiModel = headlineAdUiModel)
        },
    ) { _, conversationItem ->
        val dismissState = rememberSwipeToDismissBoxState(
            confirmValueChange = { state ->
                if (state == SwipeToDismissBoxValue.EndToStart) {
                    // Only a right-to-left swipe is accepted. It sends Delete and returns true so
                    // the box settles as dismissed. The row disappears only when the presenter
                    // removes it from itemUiModels. positionalThreshold it / 2 means the drag must
                    // cover half of the full distance, for example 200px of a 400px swipe, before
                    // this is asked.
                    conversationItem.eventHandler.handle(ConversationItemUiModel.Event.Delete)
                    true
                } else {
                    // Rejecting every other target value keeps the row in place.
                    false
                }
            },
            positionalThreshold = { it / 2 },
        )
        // backgroundContent is empty, so nothing is drawn behind a row being swiped. animateItem
        // relies on the stable item.id keys to animate rows moving or leaving. Start-to-end
        // dismissal is disabled to match the check in confirmValueChange.
        SwipeToDismissBox(
            state = dismissState,
            backgroundContent = {},
            modifier = Modifier.animateItem(),
            enableDismissFromStartToEnd = false,
            enableDismissFromEndToStart = true,
            content = {
                Row(
                    modifier = Modifier
                        .onShownFully {
                            // Uses onShownFully rather than onShown, so the shown event is tied to
                            // the whole row being visible.
                            conversationItem.eventHandler.handle(ConversationItemUiModel.Event.OnConversationItemShown)
                        }
                        .fillMaxWidth()
                        .background(AmionColors.current.surface)
                        .clickable {
                            // clickable comes after fillMaxWidth and background but before the
                            // border and vertical padding. The click area therefore spans the full
                            // width, including the 12dp vertical padding.
                            conversationItem.eventHandler.handle(ConversationItemUiModel.Event.ConversationClicked)
                        }
                        .bottomRectBorder(paddingStart = spacingLarge)
                        .padding(vertical = 12.dp)
                ) {
                    // Unread state is passed down so the avatar can add the unread dot, in
                    // addition to the bold title below.
                    ConversationGroupAvatarView(
                        groupAvatarUiModel = conversationItem.avatarSectionUiModel,
                        isRead = conversationItem.isRead,
                        imageLoader = imageLoader
                    )

                    Column(
                        modifier = Modifier.padding(
                            start = spacingStandard
                        )
                    ) {
                        Row {
                            // weight(1f) gives the title all the width the date does not use, so a
                            // long title is cut with an ellipsis on one line while the date keeps
                            // its natural width.
                            Text(
                                text = conversationItem.title,
                                modifier = Modifier.weight(1f),
                                color = AmionColors.current.text,
                                style = Typography.titleMedium,
                                fontWeight = if (conversationItem.isRead) {
                                    FontWeight.Normal
                                } else {
                                    FontWeight.Bold
                                },
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                            // Limited to one line but with no ellipsis set, so this relies on the
                            // date string being short.
                            Text(
                                text = conversationItem.date,
                                color = AmionColors.current.text,
                                style = Typography.bodyMedium,
                                modifier = Modifier.padding(horizontal = spacingLarge),
                                maxLines = 1
                            )
                        }

                        // Single-line preview of the latest body text. The end padding keeps it
                        // clear of the screen edge, like the date above it.
                        Text(
                            text = conversationItem.body,
                            color = AmionColors.current.secondaryText,
                            style = Typography.bodyMedium,
                            modifier = Modifier.padding(
                                end = spacingLarge
                            ),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            },
        )
    }
}

/**
 * Placeholder shown while the model is Loading: a shimmer list built from inbox-item skeletons.
 */
@Composable
private fun ConversationLoading() {
    ShimmerList { ShimmerInboxItem() }
}

/**
 * Chooses a group or single avatar and overlays a small unread dot at the bottom-end corner of the
 * Box when the conversation is unread.
 */
@Composable
private fun ConversationGroupAvatarView(
    groupAvatarUiModel: GroupAvatarUiModel,
    isRead: Boolean,
    imageLoader: ImageLoader,
) {
    Box(
        modifier = Modifier.padding(start = spacingLarge),
        contentAlignment = Alignment.TopStart
    ) {
        // More than one avatar uses the group view. Otherwise avatars[0] is used, so the list must
        // hold at least one entry, because with zero entries the index throws.
        if (groupAvatarUiModel.avatars.size > 1) {
            GroupAvatarView(groupAvatarUiModel.avatars, imageLoader = imageLoader)
        } else {
            AvatarView(
                avatarUiModel = groupAvatarUiModel.avatars[0],
                size = largeAvatarSize,
                fontSize = largeAvatarInitials,
                imageLoader = imageLoader
            )
        }
        if (!isRead) {
            // Read here in composable scope because the Canvas draw block is not composable and
            // cannot read AmionColors.current.
            val unreadCircleColor = AmionColors.current.unreadColor
            Canvas(
                modifier = Modifier
                    .size(12.dp)
                    .align(Alignment.BottomEnd)
            ) {
                // Draws a filled 12dp dot; the default radius is half the Canvas's smaller side. A
                // white 2dp ring is then stroked over its edge.
                drawCircle(color = unreadCircleColor)
                drawCircle(
                    color = Color.White, style = Stroke(width = 2.dp.toPx()),
                )
            }
        }
    }
}

/**
 * Start destination of the messaging navigation graph. It turns the presenter's output into the
 * stateless MessageInbox.
 */
@MessagingGraph(start = true)
@Composable
fun MessageInboxScreen(
    navigator: DestinationsNavigator,
) {
    val presenter = koinInject<MessageInboxPresenter>()
    val analytics = createAnalytics()
    // Params bundle the navigator and analytics so the presenter can navigate and log events in
    // response to the Events sent from the UI.
    val params = MessageInboxPresenter.Params(navigator, analytics)
    val uiModel = presenter.present(params)
    // Remembered at screen level, so the scroll position is kept while MessageInbox switches
    // between Loading, Data and Empty.
    val messagesScrollState = rememberLazyListState()
    // Re-keyed on each new uiModel. The flag is true only for a Data model whose showIsRefreshing
    // is set, and false for Loading, Empty and any other subtype.
    val showRefreshing by remember(uiModel) { derivedStateOf {
        uiModel is MessageInboxUiModel.Data && uiModel.showIsRefreshing
    }  }
    val pullToRefreshState = rememberPullToRefreshState()
    MessageInbox(
        uiModel = uiModel,
        messagesScrollState = messagesScrollState,
        pullToRefreshState = pullToRefreshState,
        showRefreshing = showRefreshing,
    )
}

/*
 * Builds a conversation's participant picker: a row of chips with a search field sits above a list
 * of coworkers. ParticipantSelector draws nothing for Hidden and otherwise lays out ChipGroup and
 * the list. Typing, closing a chip, backspace, paging and tapping a coworker are each sent as an
 * Event to a handler on the model, and nothing here changes the model. The list area picks loading
 * shimmer, blank, no-results or paged results from the CoworkersUiModel subtype, so what appears
 * depends only on the model the caller passes in.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.conversation.participants

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.composables.AvatarView
import com.pelrerel.amiondroid.presentation.compose.composables.CenteredColumn
import com.pelrerel.amiondroid.presentation.compose.composables.PaginatedLazyColumn
import com.pelrerel.amiondroid.presentation.compose.composables.ShimmerCoworkers
import com.pelrerel.amiondroid.presentation.compose.modifiers.padding
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.theme.smallAvatarInitials
import com.pelrerel.amiondroid.presentation.compose.theme.smallAvatarSize
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingSmall
import com.pelrerel.amiondroid.presentation.compose.theme.spacingStandard
import com.pelrerel.amiondroid.presentation.compose.theme.typography
import com.pelrerel.amiondroid.presentation.features.messaging.ParticipantUiModel
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.participants.list.CoworkersUiModel
import org.koin.compose.koinInject
import com.pelrerel.amiondroid.presentation.features.messaging.textSecondary

@Composable
fun ParticipantSelector(
    uiModel: ParticipantSelectorUiModel,
) {
    // Hidden emits no composable, so the selector takes up no space at all.
    when (uiModel) {
        is ParticipantSelectorUiModel.Hidden -> Unit
        is ParticipantSelectorUiModel.Selector -> ParticipantSelectorContent(uiModel)
    }
}

@Composable
private fun ParticipantSelectorContent(
    uiModel: ParticipantSelectorUiModel.Selector,
) {
    // The search text comes from the model, and edits go back out through ParticipantFilterChanged
    // instead of being held in this composable.
    val participantName = uiModel.staffFilter
    val chips = uiModel.chips

    Column(
        modifier = Modifier,
    ) {
        Row(
            modifier = Modifier
                .background(
                    amionColors.current.background,
                    RectangleShape
                )
        ) {
            ChipGroup(
                searchValue = participantName,
                items = chips,
                onSearchInputChanged = { uiModel.events.handle(ParticipantSelectorUiModel.Selector.Event.ParticipantFilterChanged(it)) },
                closeChip = { uiModel.events.handle(ParticipantSelectorUiModel.Selector.Event.OnChipClosed(it)) },
                onBackspace = { uiModel.events.handle(ParticipantSelectorUiModel.Selector.Event.OnBackspace) },
                icon = R.drawable.dox_person
            )
        }

        // weight(1f) gives the list whatever height is left after the chip row, so the list
        // scrolls inside that space rather than pushing the chips off screen.
        Row(
            modifier = Modifier
                .background(
                    amionColors.current.background,
                    RectangleShape
                )
                .fillMaxWidth()
                .weight(1f)
        ) {
            CoworkersListContent(uiModel.staffList)
        }
    }
}

@Composable
private fun CoworkersListContent(
    uiModel: CoworkersUiModel
    ) {
    // Hidden draws nothing, while Empty still fills the area, so Empty keeps the background and
    // the space.
    when (uiModel) {
        is CoworkersUiModel.Hidden -> Unit
        is CoworkersUiModel.Loading -> CoworkersLoading()
        is CoworkersUiModel.Empty -> CoworkersEmpty()
        is CoworkersUiModel.NoResults -> CoworkersNoResults(uiModel)
        is CoworkersUiModel.SearchResults -> CoworkersSearchResults(uiModel)
    }
}

@Composable
private fun CoworkersLoading() {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        ShimmerCoworkers()
    }
}

@Composable
private fun CoworkersEmpty() {
    // The column has no children, so only the row's background shows for Empty.
    CenteredColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        // no op
    }
}

@Composable
private fun CoworkersNoResults(
    uiModel: CoworkersUiModel.NoResults
) {
    CenteredColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        Image(
            painterResource(id = R.drawable.dox_search_missing_ill),
            "People talking",
            modifier = Modifier.padding(top = 64.dp)
        )

        // uiModel.query fills the string's format argument, so a search for "xyz" puts "xyz" into
        // the message.
        Text(
            text = stringResource(
                id = R.string.message_coworkers_no_result,
                uiModel.query
            ),
            modifier = Modifier
                .padding(top = spacingLarge),
            color = amionColors.current.textPrimary,
            style = typography.bodyLarge
        )

        Text(
            text = stringResource(id = R.string.message_coworkers_no_result_description),
            modifier = Modifier
                .padding(top = spacingLarge),
            color = amionColors.current.textSecondary,
            style = typography.bodySmall
        )
    }
}

@Composable
private fun CoworkersSearchResults(
    uiModel: CoworkersUiModel.SearchResults
) {
    // One ImageLoader is taken from Koin for the whole results list and shared by every row's
    // AvatarView.
    val imageLoader = koinInject<ImageLoader>()
    // The scroll position survives recomposition while more pages arrive. The state is lost when
    // another CoworkersUiModel subtype replaces the results, so returning to results starts again
    // at the top.
    val scrollState = rememberLazyListState()

    // More pages are asked for only by sending OnLoadMore. The next-page indicator reads
    // loadingNextPage through a lambda, so the value is read at the point the column uses it.
    PaginatedLazyColumn(
        state = scrollState,
        items = uiModel.coworkers,
        loadNextPage = {
            uiModel.eventHandler.handle(
                CoworkersUiModel.SearchResults.Event.OnLoadMore
            )
        },
        showLoadingNextPage = { uiModel.loadingNextPage },
        content = { _, item -> 
            ParticipantItem(
                uiModel = item.participant,
                imageLoader = imageLoader,
                onParticipantClicked = {
                    item.eventHandler.handle(
                        CoworkersUiModel.SearchResults.Coworker.Event.OnCoworkerClicked
                    )
                }
            )
        }
    )
}

@Composable
private fun ParticipantItem(
    uiModel: ParticipantUiModel,
    imageLoader: ImageLoader,
    onParticipantClicked: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(amionColors.current.background, RectangleShape)
            .clickable {
                onParticipantClicked()
            }
            .padding(start = spacingLarge, end = spacingStandard)
    ) {
        AvatarView(
            avatarUiModel = uiModel.avatar,
            size = smallAvatarSize,
            fontSize = smallAvatarInitials,
            imageLoader = imageLoader
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = spacingStandard, end = spacingSmall),
            contentAlignment = Alignment.CenterStart
        ) {
            // run returns the Unit from Text, which is not null, so the elvis branch runs only
            // when annotatedName is null and the plain name is shown instead.
            uiModel.annotatedName?.run {
                Text(
                    text = this,
                    color = amionColors.current.textPrimary
                )
            } ?: run {
                Text(
                    text = uiModel.name,
                    color = amionColors.current.textPrimary
                )
            }
        }
    }
}

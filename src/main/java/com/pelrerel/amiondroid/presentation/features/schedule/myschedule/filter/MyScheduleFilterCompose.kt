/*
 * Draws the schedule-filter screen with Jetpack Compose. MyScheduleFilterScreen injects a
 * presenter through Koin, calls present with the navigator, and branches on the returned model:
 * Data draws a scrolling list, Loading draws a shimmer placeholder, and any other subtype draws
 * nothing. The list follows uiModel.filters in order. Each entry is drawn by its subtype as a
 * section header, a selectable schedule row or a claim card. User actions go back as events
 * through the eventHandler on the Data model or on the single filter entry, and these composables
 * keep no selection state of their own.
 */
package com.pelrerel.amiondroid.presentation.features.schedule.myschedule.filter

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.composables.AmionToolbar
import com.pelrerel.amiondroid.presentation.compose.composables.AvatarView
import com.pelrerel.amiondroid.presentation.compose.composables.ContentScaffold
import com.pelrerel.amiondroid.presentation.compose.composables.NavigationBarInsetSpacer
import com.pelrerel.amiondroid.presentation.compose.composables.ShimmerPlaceHolder
import com.pelrerel.amiondroid.presentation.compose.modifiers.padding
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.theme.largeAvatarInitials
import com.pelrerel.amiondroid.presentation.compose.theme.largeAvatarSize
import com.pelrerel.amiondroid.presentation.compose.theme.shapeRadius
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingStandard
import com.pelrerel.amiondroid.presentation.compose.theme.typography
import com.pelrerel.amiondroid.presentation.features.navigation.MyScheduleGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.compose.koinInject

@MyScheduleGraph
@Composable
fun MyScheduleFilterScreen(navigator: DestinationsNavigator) {
    // koinInject resolves the presenter from the Koin container during composition, so this screen
    // never builds one itself.
    val presenter = koinInject<MyScheduleFilterPresenter>()
    // present runs each time this function recomposes, with a fresh Params wrapping the navigator.
    // The subtype of whatever it returns picks the branch below.
    val uiModel = presenter.present(MyScheduleFilterPresenter.Params(navigator))
    // The else branch covers any subtype other than Data or Loading, which leaves the screen
    // blank.
    when (uiModel) {
        is MyScheduleFilterUiModel.Data -> MyScheduleFilter(uiModel = uiModel)
        is MyScheduleFilterUiModel.Loading -> ShimmerPlaceHolder()
        else -> {
            // No-op
        }
    }
}

@Composable
private fun MyScheduleFilter(
    uiModel: MyScheduleFilterUiModel.Data,
) {
    // One ImageLoader is injected here and passed to every FilterListItem, so all avatars on the
    // screen load through the same instance.
    val imageLoader = koinInject<ImageLoader>()
    // rememberScrollState keeps the list's scroll position across recompositions while this
    // composable stays in the tree.
    val scrollState = rememberScrollState()

    ContentScaffold(
        modifier = Modifier
            .background(color = amionColors.current.surfaceVariant)
            .fillMaxSize(),
        topBar = {
            AmionToolbar(
                title = "Filter Schedules",
                navigationIcon = {
                    IconButton(
                        onClick = {
                            uiModel.eventHandler.handle(MyScheduleFilterUiModel.Data.Event.OnBack)
                        },
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                        )
                    }
                },
            )
        },
        content = {
            Column(
                modifier = Modifier.verticalScroll(scrollState),
            ) {
                // Screen order is exactly the list order, so headers appear wherever the presenter
                // places them. An empty list renders only the bottom spacer.
                uiModel.filters.forEach { filter ->
                    when (filter) {
                        is MyScheduleFilterUiModel.Data.Filter.Header -> {
                            FilterListHeader(filter)
                        }

                        is MyScheduleFilterUiModel.Data.Filter.Item -> {
                            FilterListItem(filter, imageLoader)
                        }

                        is MyScheduleFilterUiModel.Data.Filter.ClaimYourselfCard -> {
                            ClaimYourScheduleCard(filter)
                        }

                        else -> {
                            // no op
                        }
                    }
                }

                // The spacer sits inside the scrolling column, after the last entry, so the final
                // row can scroll clear of the system navigation bar.
                NavigationBarInsetSpacer()
            }
        },
    )
}

@Composable
private fun ClaimYourScheduleCard(item: MyScheduleFilterUiModel.Data.Filter.ClaimYourselfCard) {
    // The outer column's padding insets the card from the screen edges, while the inner column
    // paints the rounded surfaceVariant background inside that inset.
    Column(
        modifier = Modifier
            .padding(horizontal = spacingLarge, vertical = spacingStandard)
            .fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = amionColors.current.surfaceVariant,
                    shape = RoundedCornerShape(shapeRadius),
                ),
        ) {
            Row(modifier = Modifier) {
                // Inside the Row, the illustration sits to the left of the text column.
                Image(
                    painter = painterResource(id = R.drawable.dox_clock_ill),
                    contentDescription = stringResource(R.string.my_schedule_empty_no_subscriptions_icon),
                )
                Column(
                    modifier = Modifier.padding(spacingStandard),
                ) {
                    Text(
                        text = stringResource(id = R.string.my_schedule_filters_claim_title),
                        color = amionColors.current.onPrimary,
                        style = typography.titleSmall,
                    )
                    Text(
                        text = stringResource(id = R.string.my_schedule_filters_claim_body),
                        modifier = Modifier.padding(top = spacingStandard),
                        color = amionColors.current.onPrimary,
                        style = typography.bodyMedium,
                    )
                    // The button sends OnClaimYourSchedule through the card entry's own
                    // eventHandler, not the screen-level one. The card therefore depends on the
                    // presenter having attached a handler to it.
                    Button(
                        onClick = {
                            item.eventHandler.handle(MyScheduleFilterUiModel.Data.Filter.ClaimYourselfCard.Event.OnClaimYourSchedule)
                        },
                        colors = ButtonDefaults.buttonColors().copy(
                            containerColor = amionColors.current.primary,
                        ),
                    ) {
                        Text(text = "Claim My Schedule")
                    }
                }
            }
        }
    }
}

@Composable
private fun FilterListItem(
    filter: MyScheduleFilterUiModel.Data.Filter.Item,
    imageLoader: ImageLoader,
) {
    // Modifier order matters here. The background comes before the padding, so it also fills the
    // start inset. The clickable comes after the padding, so taps in the spacingLarge strip at the
    // start do nothing. Tapping anywhere else on the row sends the same event as the checkbox.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = amionColors.current.surface)
            .padding(start = spacingLarge)
            .clickable {
                // The row sends OnScheduleSubscriptionChecked without the current value. Whether
                // the subscription turns on or off is left to whatever handles the event, for
                // example going from isSelected=false to a new model with true.
                filter.eventHandler.handle(MyScheduleFilterUiModel.Data.Filter.Item.Event.OnScheduleSubscriptionChecked)
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AvatarView(
            avatarUiModel = filter.avatarUiModel,
            imageLoader = imageLoader,
            size = largeAvatarSize,
            fontSize = largeAvatarInitials,
        )
        // weight(1f) gives the name column all width left over after the avatar and checkbox,
        // which pushes the checkbox to the row's end.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = spacingStandard),
        ) {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = filter.staffName,
                    color = amionColors.current.onSurface,
                    style = typography.bodyLarge,
                )
            }
            Row(modifier = Modifier) {
                Text(
                    text = filter.accountName,
                    color = amionColors.current.onBackground,
                    style = typography.bodyMedium,
                )
            }
        }
        // The checkbox column has vertical padding, and with the row's centered alignment this
        // padding sets the row's minimum height.
        Column(
            modifier = Modifier.padding(vertical = spacingStandard),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End,
        ) {
            // checked is bound to filter.isSelected, and the lambda ignores the value it receives.
            // The box only changes when a new model arrives. Both checked and unchecked use
            // selectionColor, so the two states differ only by the check mark.
            Checkbox(
                checked = filter.isSelected,
                onCheckedChange = {
                    filter.eventHandler.handle(MyScheduleFilterUiModel.Data.Filter.Item.Event.OnScheduleSubscriptionChecked)
                },
                colors = CheckboxDefaults.colors(
                    checkedColor = filter.selectionColor,
                    uncheckedColor = filter.selectionColor,
                ),
            )
        }
    }
}

@Composable
private fun FilterListHeader(filter: MyScheduleFilterUiModel.Data.Filter.Header) {
    // The header uses the same surfaceVariant as the scaffold background and a fixed 12.dp
    // vertical padding instead of a theme spacing value. Item rows, painted with surface, stand
    // out against it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = amionColors.current.surfaceVariant)
            .padding(horizontal = spacingLarge, vertical = 12.dp),
    ) {
        Text(
            text = filter.title,
            color = amionColors.current.onBackground,
            style = typography.titleSmall,
        )
    }
}

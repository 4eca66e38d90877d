/*
 * Renders the schedule list screen from a ScheduleListUiModel state, showing a loading shimmer, a
 * prompt when there are no subscriptions, or a pager of days. In the data state, each pager page
 * looks up its page model by epoch day and passes it to SchedulePage. SchedulePage crossfades
 * between loading, empty-day and populated list content. User actions go back up as events through
 * the handler objects carried inside the models: swiping to another day, tapping a schedule row,
 * or tapping the button on an empty day. The scrollEnabled flag is passed from the top-level call
 * down to the LazyColumn of each populated page, and a Koin-provided ImageLoader is shared by
 * every avatar in a list.
 */
package com.pelrerel.amiondroid.presentation.features.schedule.schedulelist

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.ImageLoader

import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.composables.AvatarView
import com.pelrerel.amiondroid.presentation.compose.composables.CenteredColumn
import com.pelrerel.amiondroid.presentation.compose.composables.HorizontalDayPager
import com.pelrerel.amiondroid.presentation.compose.composables.ShimmerList
import com.pelrerel.amiondroid.presentation.compose.composables.ShimmerListItem
import com.pelrerel.amiondroid.presentation.compose.composables.rememberDayPagerState
import com.pelrerel.amiondroid.presentation.compose.modifiers.padding
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.theme.largeAvatarInitials
import com.pelrerel.amiondroid.presentation.compose.theme.largeAvatarSize
import com.pelrerel.amiondroid.presentation.compose.theme.spacingExtraLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingExtraSmall
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingSmall
import com.pelrerel.amiondroid.presentation.compose.theme.spacingStandard
import com.pelrerel.amiondroid.presentation.compose.theme.typography
import com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.noclaimedschedule.NoClaimedSchedule

import org.koin.compose.koinInject

/**
 * Entry point that picks a layout for each top-level state. The caller's modifier is used only by
 * the no-subscriptions column and the day pager, so the loading shimmer ignores it. Any state not
 * matched by the listed branches draws nothing.
 */
@Composable
fun ScheduleListCompose(
    uiModel: ScheduleListUiModel,
    modifier: Modifier,
    scrollEnabled: Boolean,
) {
    when (uiModel) {
        is ScheduleListUiModel.Loading -> ScheduleLoading()
        is ScheduleListUiModel.NoScheduleSubscriptions -> {
            with(uiModel) {
                // The caller's modifier comes first, and full size and the surface background are
                // chained after it, so the caller can constrain or offset the whole column.
                Column(
                    modifier = modifier.then(
                        Modifier
                            .fillMaxSize()
                            .background(color = amionColors.current.surface),
                    ),
                ) {
                    ScheduleNoSubscriptions(uiModel)
                }
            }
        }

        is ScheduleListUiModel.Data -> {
            with(uiModel) {
                // The pager state is built from the model's start, end and selected dates, and
                // isScheduleListSwipeEnabled gates swiping. A swipe reports the new date as an
                // OnScheduleListSwipe event rather than changing the selection locally, so the
                // selected day follows the model. Page keys are epoch days counted from
                // 1970-01-01: for example, 1970-01-11 maps to pages[10].
                HorizontalDayPager(
                    modifier,
                    rememberDayPagerState(
                        startDate,
                        endDate,
                        currentSelectedDate,
                        isScheduleListSwipeEnabled,
                        { newDate -> eventHandler.handle(ScheduleListUiModel.Data.Event.OnScheduleListSwipe(newDate)) },
                    ),
                ) { date ->
                    // Pages not yet loaded for this date show the loading shimmer
                    pages[date.toEpochDay()]?.let { page -> SchedulePage(model = page, scrollEnabled = scrollEnabled) }
                        ?: ScheduleLoading()
                }
            }
        }

        else -> {}
    }
}

/**
 * Shared placeholder used in three cases: the whole-screen Loading state, a day whose page is not
 * in the map yet, and a page model that is itself Loading.
 */
@Composable
private fun ScheduleLoading() {
    ShimmerList(false) { ShimmerListItem() }
}

/**
 * Empty-day view for a page with no shifts, centred on the surface background. Its only action
 * sends OnGoToClassicClicked through that page's own events handler, not through the top-level
 * eventHandler.
 */
@Composable
private fun ScheduleEmpty(shifts: ScheduleListUiModel.Data.SchedulePageUiModel.NoShifts) {
    Column(
        modifier = Modifier
            .background(color = amionColors.current.surface)
            .fillMaxSize(),
    ) {
        CenteredColumn(
            Modifier.padding(horizontal = spacingExtraLarge, vertical = spacingLarge),
        ) {
            // The image's content description reuses the title string, so a screen reader
            // announces the same heading the text shows.
            Image(
                modifier = Modifier.padding(top = spacingExtraLarge),
                painter = painterResource(id = R.drawable.dox_calendar_ill),
                contentDescription = stringResource(id = R.string.my_schedule_empty_day_title),
            )
            Text(
                modifier = Modifier.padding(top = spacingLarge),
                text = stringResource(id = R.string.my_schedule_empty_day_title),
                color = amionColors.current.textPrimary,
                textAlign = TextAlign.Center,
                style = typography.titleLarge,
            )
            // This body text uses fixed dp padding instead of the theme spacing values used by the
            // siblings around it.
            Text(
                modifier = Modifier.padding(top = 10.dp, bottom = 40.dp, horizontal = 32.dp),
                text = stringResource(id = R.string.my_schedule_empty_day_body),
                color = amionColors.current.onBackground,
                textAlign = TextAlign.Center,
                style = typography.bodyMedium,
            )
            // The button label is a literal string rather than a string resource, so it is not
            // localised with the rest of this view.
            Button(
                modifier = Modifier
                    .padding(horizontal = spacingExtraLarge)
                    .fillMaxWidth(),
                onClick = {
                    shifts.events.handle(
                        ScheduleListUiModel.Data.SchedulePageUiModel.NoShifts.Event.OnGoToClassicClicked,
                    )
                },
                content = { Text(text = "Go to Classic") },
            )
        }
    }
}

/**
 * Offsets the no-claimed-schedule content 64dp from the top. The full-size surface background
 * comes from the enclosing Column in ScheduleListCompose.
 */
@Composable
private fun ScheduleNoSubscriptions(subscriptions: ScheduleListUiModel.NoScheduleSubscriptions) {
    Column(
        modifier = Modifier.padding(top = 64.dp),
    ) {
        NoClaimedSchedule(subscriptions.noClaimedScheduleUiModel)
    }
}

/**
 * The opt-in is required because LocalOverscrollConfiguration is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ScheduleList(
    data: ScheduleListUiModel.Data.SchedulePageUiModel.Data,
    scrollEnabled: Boolean,
) {
    // The list state is remembered per page composable, so each page keeps its own scroll position
    // only while it stays in composition.
    val lazyListState = rememberLazyListState()
    // One ImageLoader is resolved from the Koin container and handed to every row's avatar,
    // instead of each row resolving its own.
    val loader: ImageLoader = koinInject()
    // Providing null for the overscroll configuration turns off the overscroll effect for this
    // list.
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        with(data) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = amionColors.current.surface),
                state = lazyListState,
                userScrollEnabled = scrollEnabled,
            ) {
                // Each item is drawn according to its section type, and items that are neither
                // Header nor Schedule draw nothing. No keys are supplied, so items are identified
                // by position, and inserting an item shifts the identity of everything after it.
                items(items) { section ->
                    when (section) {
                        is ScheduleListUiModel.Data.SchedulePageUiModel.Data.ScheduleListItem.Header ->
                            ScheduleListHeader(header = section)

                        is ScheduleListUiModel.Data.SchedulePageUiModel.Data.ScheduleListItem.Schedule ->
                            ScheduleListItem(schedule = section, loader = loader)

                        else -> {}
                    }
                }
                // A trailing spacer keeps the last row from sitting flush against the bottom edge.
                item {
                    Spacer(modifier = Modifier.height(spacingExtraLarge))
                }
            }
        }
    }
}

/**
 * Section title band across the full width. It uses surfaceVariant so headers stand apart from the
 * surface-coloured schedule rows.
 */
@Composable
internal fun ScheduleListHeader(header: ScheduleListUiModel.Data.SchedulePageUiModel.Data.ScheduleListItem.Header) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = amionColors.current.surfaceVariant),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(
                modifier = Modifier.padding(
                    horizontal = spacingLarge,
                    vertical = spacingStandard,
                ),
                text = header.title,
                color = amionColors.current.onBackground,
                style = typography.labelLarge,
            )
        }
    }
}

/**
 * One schedule row, laid out left to right: the avatar, a weighted middle column with the name,
 * shift and optional notes, and a right column with the hours and staff type. Tapping anywhere on
 * the row sends OnDetail through the item's eventHandler.
 */
@Composable
internal fun ScheduleListItem(
    schedule: ScheduleListUiModel.Data.SchedulePageUiModel.Data.ScheduleListItem.Schedule,
    loader: ImageLoader,
) {
    with(schedule) {
        Row(
            modifier = Modifier
                .clickable {
                    eventHandler.handle(
                        ScheduleListUiModel.Data.SchedulePageUiModel.Data.ScheduleListItem.Schedule.Event.OnDetail,
                    )
                }
                .fillMaxWidth()
                .background(color = amionColors.current.surface)
                .padding(
                    start = spacingLarge,
                    top = spacingLarge,
                    end = spacingLarge,
                    bottom = spacingLarge,
                ),
        ) {
            AvatarView(
                size = largeAvatarSize,
                fontSize = largeAvatarInitials,
                avatarUiModel = avatarUiModel,
                imageLoader = loader,
            )
            // weight(1f) gives the middle column all the width left over, so the right column
            // keeps its natural width at the end of the row.
            Column(
                modifier = Modifier
                    .padding(start = spacingStandard)
                    .weight(1f),
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The 8dp coloured dot appears only on schedules the user does not own, with
                    // its colour built from followedIndicatorColor.
                    if (!isOwned) {
                        Box(
                            modifier = Modifier
                                .padding(end = spacingStandard)
                                .clip(CircleShape)
                                .background(color = Color(followedIndicatorColor))
                                .size(8.dp),
                        )
                    }
                    // Owned rows get a suffix, so a staffName of "N" is shown as "N (You)", while
                    // rows that are not owned show the name unchanged.
                    Text(
                        text = staffName + if (isOwned) " (You)" else "",
                        color = amionColors.current.textPrimary,
                        fontSize = 16.sp,
                    )
                }
                Row {
                    Text(
                        text = shiftName,
                        color = amionColors.current.onBackground,
                        style = typography.bodyMedium,
                    )
                }
                // The notes line, with its icon, appears only when notes is non-empty. The icon's
                // content description includes the note text itself.
                if (notes.isNotEmpty()) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Column(
                            modifier = Modifier.padding(top = spacingSmall),
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.dox_note),
                                contentDescription = "Has notes: $notes",
                                modifier = Modifier.size(12.dp),
                                tint = amionColors.current.onBackground,
                            )
                        }
                        Text(
                            modifier = Modifier.padding(start = 4.dp),
                            text = notes,
                            color = amionColors.current.onBackground,
                            style = typography.bodyMedium,
                        )
                    }
                }
            }
            // End alignment right-aligns the hours and staff type against the row's trailing edge.
            Column(
                modifier = Modifier,
                horizontalAlignment = Alignment.End,
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The moon icon marks overnight shifts only, tinted at 12% alpha so it stays
                    // subtle next to the hours text.
                    if (isOvernight) {
                        Icon(
                            painter = painterResource(id = R.drawable.dox_moon_filled),
                            contentDescription = "is an overnight shift",
                            modifier = Modifier.padding(end = 2.dp),
                            tint = amionColors.current.textPrimary.copy(alpha = 0.12f),
                        )
                    }
                    Text(
                        modifier = Modifier.padding(start = spacingExtraSmall),
                        text = hours,
                        color = amionColors.current.textPrimary,
                        style = typography.bodyLarge,
                    )
                }
                Row {
                    Text(
                        text = staffType,
                        color = amionColors.current.onBackground,
                        style = typography.bodyMedium,
                    )
                }
            }
        }
    }
}

/**
 * Fades between page contents whenever the page model changes, for example from Loading to Data.
 * Page types outside the three listed draw nothing, and scrollEnabled is passed only to the
 * populated list.
 */
@Composable
private fun SchedulePage(
    model: ScheduleListUiModel.Data.SchedulePageUiModel,
    scrollEnabled: Boolean,
) {
    Crossfade(
        targetState = model,
        content = { page ->
            when (page) {
                is ScheduleListUiModel.Data.SchedulePageUiModel.Loading -> ScheduleLoading()
                is ScheduleListUiModel.Data.SchedulePageUiModel.NoShifts -> ScheduleEmpty(
                    page,
                )
                is ScheduleListUiModel.Data.SchedulePageUiModel.Data ->
                    ScheduleList(page, scrollEnabled = scrollEnabled)
                else -> {}
            }
        },
    )
}

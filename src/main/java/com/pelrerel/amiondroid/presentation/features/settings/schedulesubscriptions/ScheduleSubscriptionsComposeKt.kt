/*
 * Renders the screen that lists an account's owned and followed schedules, drawn from a ui model
 * that a Koin-provided presenter returns on each composition. ScheduleSubscriptionsScreen passes
 * the navigator, analytics and account arguments to the presenter and picks the Loading, Empty or
 * Data layout from the result, and all three layouts share one top bar. Buttons, toolbar icons and
 * row menu items act only by sending fixed events to the EventHandler carried in the model or in
 * each schedule, so what a tap does is decided by that handler's owner. The only state held here
 * is whether each row's menu is open.
 */
package com.pelrerel.amiondroid.presentation.features.settings.schedulesubscriptions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.composables.AmionToolbar
import com.pelrerel.amiondroid.presentation.compose.composables.CenteredColumn
import com.pelrerel.amiondroid.presentation.compose.composables.ContentScaffold
import com.pelrerel.amiondroid.presentation.compose.modifiers.padding
import com.pelrerel.amiondroid.presentation.compose.theme.AmionColors
import com.pelrerel.amiondroid.presentation.compose.theme.spacingExtraLarge as SpacingExtraLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge as SpacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingSmall as SpacingSmall
import com.pelrerel.amiondroid.presentation.compose.theme.typography as Typography
import com.pelrerel.amiondroid.presentation.compose.utils.createAnalytics
import com.pelrerel.amiondroid.presentation.features.navigation.SettingsGraph
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.compose.koinInject

/**
 * Full-width filled button that the empty layout shows, and that the list shows when nothing is
 * owned. Padding comes before fillMaxWidth, so the button spans the parent less SpacingLarge on
 * each side: if SpacingLarge were 16dp, a 360dp parent would give a 328dp button.
 */
@Composable
private fun ClaimButton(onClaim: () -> Unit) {
    Button(
        onClick = onClaim,
        modifier = Modifier
            .padding(horizontal = SpacingLarge)
            .fillMaxWidth(),
    ) {
        Text(text = stringResource(R.string.schedules_claim_a_schedule_button))
    }
}

/**
 * Registered in the settings navigation graph, so the accountUsername and accountName parameters
 * are the values the navigator must supply when opening this destination.
 */
@SettingsGraph
@Destination
@Composable
fun ScheduleSubscriptionsScreen(navigator: DestinationsNavigator, accountUsername: String, accountName: String) {
    // A presenter is resolved through Koin rather than passed in, so callers only provide
    // navigation arguments.
    val presenter = koinInject<ScheduleSubscriptionsPresenter>()
    val analytics = createAnalytics()
    // present runs again on every recomposition with a fresh Params holding the same arguments,
    // and the model it returns selects the layout; any model other than Data, Loading or Empty
    // draws nothing.
    when (val uiModel = presenter.present(
        ScheduleSubscriptionsPresenter.Params(
            navigator,
            analytics,
            accountUsername,
            accountName,
        )
    )) {
        is ScheduleSubscriptionsUiModel.Data -> Schedules(uiModel)
        is ScheduleSubscriptionsUiModel.Loading -> Loading(uiModel)
        is ScheduleSubscriptionsUiModel.Empty -> Empty(uiModel)
        else -> {}
    }
}

/**
 * The scroll behavior is passed straight to AmionToolbar, and each layout below creates a pinned
 * one, so the bar does not collapse.
 */
@Composable
private fun ScheduleSubscriptionsTopBar(
    title: String,
    scrollBehavior: TopAppBarScrollBehavior,
    handler: EventHandler<ScheduleSubscriptionsUiModel.Event>,
) {
    // Both toolbar buttons forward a fixed event to the handler; what each event does is
    // decided by whoever consumes the handler.
    AmionToolbar(
        title = title,
        navigationIcon = {
            IconButton(onClick = { handler.handle(ScheduleSubscriptionsUiModel.Event.OnBack) }) {
                Icon(imageVector = Icons.AutoMirrored.Default.ArrowBack, contentDescription = "")
            }
        },
        actions = {
            IconButton(onClick = { handler.handle(ScheduleSubscriptionsUiModel.Event.DeleteAccount) }) {
                Icon(painter = painterResource(R.drawable.dox_trash), contentDescription = "delete")
            }
        },
        scrollBehavior = scrollBehavior,
    )
}

/**
 * While loading, the top bar is still drawn with the model's title and handler, so back and delete
 * stay usable before any data arrives.
 */
@Composable
private fun Loading(uiModel: ScheduleSubscriptionsUiModel.Loading) {
    // Nothing scrolls in this layout, so the behavior is never wired to a nestedScroll connection.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    ContentScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { ScheduleSubscriptionsTopBar(uiModel.title, scrollBehavior, uiModel.events) },
        content = {
            CenteredColumn {
                CircularProgressIndicator()
            }
        },
    )
}

/**
 * Shown when the account has no schedules: a centered message above two action buttons, each
 * sending its own event to the model's handler.
 */
@Composable
private fun Empty(uiModel: ScheduleSubscriptionsUiModel.Empty) {
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    ContentScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { ScheduleSubscriptionsTopBar(uiModel.title, scrollBehavior, uiModel.events) },
        content = {
            Column(
                modifier = Modifier
                    .background(AmionColors.current.background)
                    .navigationBarsPadding(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                // The weighted row takes whatever height the two button rows leave, which pushes
                // the buttons to the bottom, just above the navigation bar inset.
                Row(
                    modifier = Modifier.weight(1f),
                ) {
                    // The message starts 64dp below the top of the weighted row instead of being
                    // centered in it.
                    CenteredColumn(
                        modifier = Modifier
                            .padding(top = 64.dp)
                            .fillMaxWidth(),
                    ) {
                        Icon(imageVector = Icons.Default.Build, contentDescription = "")
                        Text(
                            text = stringResource(R.string.schedules_no_schedules_headline),
                            style = Typography.titleMedium,
                        )
                        Text(
                            modifier = Modifier.padding(top = SpacingLarge),
                            text = stringResource(R.string.schedules_no_schedules_supporting_text),
                        )
                    }
                }
                // Follow comes before Claim, so the outlined follow button sits above the filled
                // claim button.
                Row {
                    FollowOtherButton {
                        uiModel.events.handle(ScheduleSubscriptionsUiModel.Event.FollowOtherSchedules)
                    }
                }
                Row {
                    ClaimButton {
                        uiModel.events.handle(ScheduleSubscriptionsUiModel.Event.ClaimYourSchedule)
                    }
                }
            }
        },
    )
}

/**
 * Outlined counterpart of ClaimButton with the same margins and full width; the caller supplies
 * the click action.
 */
@Composable
private fun FollowOtherButton(onFollowOther: () -> Unit) {
    OutlinedButton(
        onClick = onFollowOther,
        modifier = Modifier
            .padding(horizontal = SpacingLarge)
            .fillMaxWidth(),
    ) {
        Text(text = stringResource(R.string.schedules_follow_other_button))
    }
}

/**
 * Lists owned rows first, then a header and the followed rows when any exist, then a claim button
 * when nothing is owned. Example: zero owned and two followed gives the header, two rows with
 * colour dots and the claim button; one owned and zero followed gives a single highlighted row, no
 * header and no button.
 */
@Composable
private fun Schedules(schedules: ScheduleSubscriptionsUiModel.Data) {
    // Remembered so the scroll offset survives recomposition.
    val scrollState = rememberScrollState()
    // Its nestedScroll connection is attached to the scrolling column below, letting the top bar
    // see the list's scroll.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()

    ContentScaffold(
        topBar = { ScheduleSubscriptionsTopBar(schedules.title, scrollBehavior, schedules.events) },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .navigationBarsPadding()
                    .verticalScroll(scrollState)
                    .nestedScroll(scrollBehavior.nestedScrollConnection),
                verticalArrangement = Arrangement.Center,
            ) {
                Column {
                    // Owned rows get the primary background and the my-schedule label, and have no
                    // colour dot or colour menu item.
                    schedules.ownedSchedules.forEach {
                        Schedule(it, true)
                    }

                    // The header row is drawn only when at least one schedule is followed, so an
                    // owned-only list has no divider.
                    if (schedules.followedSchedules.isNotEmpty()) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(AmionColors.current.divider),
                        ) {
                            Text(
                                text = stringResource(R.string.schedules_staff_Schedule),
                                modifier = Modifier.padding(horizontal = SpacingLarge, vertical = 14.dp),
                                color = AmionColors.current.onBackground,
                                style = Typography.titleSmall,
                            )
                        }
                        schedules.followedSchedules.forEach {
                            Schedule(it, false)
                        }
                    }
                }

                // Claiming is offered under the list only when no schedule is owned, even if
                // followed schedules are present.
                if (schedules.ownedSchedules.isEmpty()) {
                    Row {
                        ClaimButton {
                            schedules.events.handle(ScheduleSubscriptionsUiModel.Event.ClaimYourSchedule)
                        }
                    }
                }
            }
        },
    )
}

@Composable
private fun Schedule(schedule: ScheduleSubscriptionsUiModel.Data.Schedule, isOwned: Boolean) {
    // Kept separately for each row, starting closed; the icon button opens it, and a dismiss or
    // any item click closes it.
    var showPopUpMenu by remember { mutableStateOf(false) }
    // The background colour alone marks owned rows apart from followed ones across the full row
    // width.
    Row(
        Modifier
            .fillMaxWidth()
            .background(if (isOwned) AmionColors.current.primary else AmionColors.current.background),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Followed rows start with an 8dp circle filled with Color(schedule.color). Padding is
        // applied before clip and background, so the 20dp above and below stays uncoloured and
        // sets the row's height around the dot.
        if (!isOwned) {
            Box(
                Modifier
                    .padding(start = SpacingExtraLarge, top = 20.dp, bottom = 20.dp)
                    .clip(CircleShape)
                    .background(Color(schedule.color))
                    .size(8.dp)
            )
        }

        // Gives owned rows their whole indent; followed rows get this gap after the dot and its
        // start padding.
        Spacer(Modifier.width(SpacingExtraLarge))

        Column(
            modifier = Modifier.padding(top = SpacingLarge, bottom = SpacingLarge),
        ) {
            // Name and the optional my-schedule label share one line; a long name ends in an
            // ellipsis.
            Row {
                Text(
                    schedule.name,
                    color = AmionColors.current.onBackground,
                    overflow = TextOverflow.Ellipsis,
                )
                if (isOwned) {
                    Text(
                        modifier = Modifier.padding(start = SpacingSmall),
                        text = stringResource(R.string.schedules_my_schedule),
                        color = AmionColors.current.onBackground,
                    )
                }
            }
            // The position line sits under the name in the smaller body style.
            Text(
                text = schedule.position,
                color = AmionColors.current.onBackground,
                style = Typography.bodyMedium,
            )
        }
        // Filling the width left over after the text, with End alignment, puts the menu button at
        // the row's right edge.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.End,
        ) {
            // The Box wraps both the button and the menu so the DropdownMenu is anchored to the
            // button.
            Box {
                IconButton(
                    onClick = {
                        showPopUpMenu = true
                    },
                ) {
                    Icon(
                        Icons.Default.MoreVert,
                        contentDescription = "Options",
                        tint = AmionColors.current.onSurface,
                    )
                }

                DropdownMenu(
                    expanded = showPopUpMenu,
                    onDismissRequest = { showPopUpMenu = false },
                ) {
                    // Changing the colour is offered only for followed schedules; owned rows
                    // show just the unclaim entry.
                    if (!isOwned) {
                        // Each menu item closes the menu and sends its event to the row's handler.
                        DropdownMenuItem(
                            text = { Text(stringResource(R.string.schedules_color_action)) },
                            onClick = {
                                showPopUpMenu = false
                                schedule.events.handle(ScheduleSubscriptionsUiModel.Data.Schedule.Event.ChangeColor)
                            },
                            leadingIcon = { Icon(painterResource(R.drawable.dox_color), contentDescription = null) },
                        )
                    }
                    // Resolved once in composable scope and reused as the item text and the icon
                    // description. Owned and followed rows both send the same Unfollow event; only
                    // the label differs, and the event itself does not carry isOwned.
                    val actionLabel = stringResource(if (isOwned) R.string.schedules_unclaim_action else R.string.schedules_unfollow_action)
                    DropdownMenuItem(
                        text = { Text(actionLabel) },
                        onClick = {
                            showPopUpMenu = false
                            schedule.events.handle(ScheduleSubscriptionsUiModel.Data.Schedule.Event.Unfollow)
                        },
                        leadingIcon = { Icon(Icons.Default.Close, contentDescription = actionLabel) },
                    )
                }
            }
        }
    }
}

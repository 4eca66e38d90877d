/*
 * Draws the schedules settings screen for one account with Jetpack Compose. SchedulesCompose gets
 * a presenter from Koin, builds its Params from a navigator-backed Screen and the account's
 * username and name, then draws whichever model present returns: a toolbar-only Loading view or
 * the full Schedules list. None of the views changes shared data itself. Back, delete account,
 * follow, change color, unfollow and the unfollow answer are all sent as UiEvents through a
 * producer made from screen.events. The unfollow dialog's shown flag lives in the model, so the
 * dialog stays up until the presenter supplies a model with that flag off.
 */
package com.pelrerel.amiondroid.presentation.features.settings.schedules

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.AlertDialog
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.EventProducer
import com.pelrerel.amiondroid.presentation.compose.asProducer
import com.pelrerel.amiondroid.presentation.compose.bases.Screen
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.composables.AmionToolBarUiEvent
import com.pelrerel.amiondroid.presentation.compose.composables.AmionToolbar
import com.pelrerel.amiondroid.presentation.compose.theme.ColorSecondary as colorSecondary
import com.pelrerel.amiondroid.presentation.compose.theme.spacingExtraLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingSmall
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.androidx.compose.inject

@Composable
fun SchedulesCompose(
    navigator: DestinationsNavigator,
    accountUsername: String,
    accountName: String
) {
    // Resolved lazily through the Koin delegate; the first read is the present call below.
    val presenter by inject<SchedulesPresenter>()
    // The params and the event producers handed to both views come from this one screen object.
    val screen = Screen.create(navigator)
    val params = SchedulesPresenter.Params(
        screen,
        accountUsername,
        accountName
    )
    // Picks the view by the model's subtype; both views get producers over the same screen.events.
    when (val model = presenter.present(params)) {
        is SchedulesUiModel.Data -> Schedules(uiModel = model, events = screen.events.asProducer())
        is SchedulesUiModel.Loading -> Loading(uiModel = model, events = screen.events.asProducer())
    }
    // Runs after present and after the chosen view has been composed in this pass.
    screen.init()
}

/**
 * Shows only the title bar while data loads: it offers back, but not the delete action that the
 * data view has.
 */
@Composable
fun Loading(uiModel: SchedulesUiModel.Loading, events: EventProducer<UiEvent>) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        AmionToolbar(
            titleText = uiModel.title,
            navigationIcon = {
                IconButton(onClick = { events.emit(AmionToolBarUiEvent.OnBack) }) {
                }
            }
        )

    }
}

@Composable
fun Schedules(uiModel: SchedulesUiModel.Data, events: EventProducer<UiEvent>) {

    val scrollState = rememberScrollState()

    // The dialog is composed only while the model flags it as shown. Its buttons never hide it
    // directly; they emit OnUnfollowConfirmation and leave the flag to the presenter.
    if (uiModel.unfollowDialog.isShown) {
        UnfollowAlertDialog(uiModel.unfollowDialog, events)
    }

    // The top bar's navigation button emits OnBack and its action button emits DeleteAccount. The
    // body is a single column that scrolls vertically through the remembered scrollState.
    Scaffold(
        topBar = {
            AmionToolbar(
                titleText = uiModel.title,
                navigationIcon = {
                    IconButton(onClick = { events.emit(AmionToolBarUiEvent.OnBack) }) {
                    }
                },
                actionMenu = {
                    IconButton(onClick = { events.emit(SchedulesUiEvent.DeleteAccount) }) {
                    }
                }
            )
        },
        content = {
            Column(
                Modifier
                    .verticalScroll(scrollState)
            ) {
                // One row per schedule, in the model's list order, followed by the two fixed
                // follow rows.
                uiModel.schedules.forEach {
                    Schedule(uiModel = it, events = events)
                }

                // Each clickable row keeps its own remembered interaction source, so the bounded
                // ripple plays on the tapped row alone.
                val source = remember { MutableInteractionSource() }
                Row(
                    modifier = Modifier.fillMaxWidth().clickable(
                        interactionSource = source,
                        indication = rememberRipple(bounded = true),
                        onClick = {
                            events.emit(SchedulesUiEvent.FollowYourSchedule)
                        }
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon is padded on start, top and bottom only; the gap before the label
                    // comes from the Spacer.
                    Icon(
                        painter = painterResource(R.drawable.ic_person_add),
                        contentDescription = stringResource(R.string.schedules_follow_your_schedule),
                        modifier = Modifier.padding(start = spacingLarge, top = spacingLarge, bottom = spacingLarge),
                        tint = colorSecondary()
                    )
                    // The gap here is a fixed 20.dp, while the second follow row uses
                    // spacingLarge.
                    Spacer(modifier = Modifier.width(20.dp))
                    Text(stringResource(R.string.schedules_follow_your_schedule))
                }

                // Built like the row above, but it emits FollowOtherSchedules instead.
                val source1 = remember { MutableInteractionSource() }
                Row(
                    modifier = Modifier.fillMaxWidth().clickable(
                        interactionSource = source1,
                        indication = rememberRipple(bounded = true),
                        onClick = {
                            events.emit(SchedulesUiEvent.FollowOtherSchedules)
                        }
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Icon(
                        painter = painterResource(R.drawable.ic_group_add),
                        contentDescription = stringResource(R.string.schedules_follow_other_schedules),
                        modifier = Modifier.padding(start = spacingLarge, top = spacingLarge, bottom = spacingLarge),
                        tint = colorSecondary()
                    )

                    Spacer(modifier = Modifier.width(spacingLarge))

                    Text(stringResource(R.string.schedules_follow_other_schedules))
                }
            }
        },

    )


}

/**
 * Draws one schedule row: a colored dot, the name and position, and an overflow menu. The menu
 * emits ChangeColor with the schedule's id or Unfollow with its id and name.
 */
@Composable
fun Schedule(uiModel: SchedulesUiModel.Data.Schedule, events: EventProducer<UiEvent>) {
    // The menu's open state is local to this row and never reaches the presenter.
    var expanded by remember { mutableStateOf(false) }
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {

        // Small dot in the schedule's color
        Box(
            modifier = Modifier
                .padding(start = spacingExtraLarge, top = 20.dp, bottom = 20.dp)
                .clip(CircleShape)
                .background(Color(uiModel.color))
                .size(8.dp)
        )

        // Separates the dot from the text column by spacingExtraLarge, the same amount as the
        // dot's start padding.
        Spacer(modifier = Modifier.width(spacingExtraLarge))

        Column(
            modifier = Modifier.padding(
                top = spacingLarge,
                bottom = spacingLarge
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row {
                Text(uiModel.name, overflow = TextOverflow.Ellipsis)
                // The "my schedule" label is appended next to the name only when the model marks
                // this as the user's own schedule.
                if (uiModel.isMySchedule)
                    Text(
                        text = stringResource(R.string.schedules_my_schedule),

                        modifier = Modifier.padding(start = spacingSmall)
                    )
            }

            // The position is shown on its own line under the name.
            Text(uiModel.position)
        }

        // Fills the width left after the dot and text column, so Arrangement.End puts the menu
        // button at the row's right edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {

            IconButton(onClick = { expanded = true }) {
            }

            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false }
            ) {
                // Closes the menu before emitting, so the menu is already dismissed whatever the
                // presenter does next. ChangeColor carries only the id.
                DropdownMenuItem(onClick = {
                        expanded = false
                        events.emit(SchedulesUiEvent.ChangeColor(uiModel.id))
                    }
                ) {
                }
                // Unlike ChangeColor, this event carries the schedule's name as well as its id.
                DropdownMenuItem(onClick = {
                    expanded = false
                    events.emit(SchedulesUiEvent.Unfollow(uiModel.id, uiModel.name))
                }) {
                }
            }
        }

    }
}

/**
 * Asks the user to confirm an unfollow. Tapping outside, pressing back and the dismiss button all
 * emit OnUnfollowConfirmation(false); only the confirm button emits true. The title fills the
 * schedules_unfollow_title string with uiModel.title as its format argument.
 */
@Composable
fun UnfollowAlertDialog(uiModel: SchedulesUiModel.Data.UnfollowDialog, events: EventProducer<UiEvent>) {
    AlertDialog(
        onDismissRequest = {
            events.emit(SchedulesUiEvent.OnUnfollowConfirmation(false))
        },
        confirmButton = {
            TextButton(onClick = {
                events.emit(SchedulesUiEvent.OnUnfollowConfirmation(true))
            }) {
            }
        },
        dismissButton = {
            TextButton(onClick = {
                events.emit(SchedulesUiEvent.OnUnfollowConfirmation(false))
            }) {
            }
        },
        title = {
            Text(stringResource(R.string.schedules_unfollow_title, uiModel.title))
        },
        text = {
        }
    )
}

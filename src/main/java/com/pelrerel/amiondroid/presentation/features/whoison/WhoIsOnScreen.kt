/*
 * Draws the who-is-on screen from the model a WhoIsOnPresenter returns, keeping no screen state of
 * its own. Every tap, page change and date choice goes back through the model's event handlers.
 * WhoIsOnScreen gets the presenter from Koin and shows a shimmer until a Data model arrives.
 * WhoIsOn lays out the toolbar, a date label, an optional survey nudge and timezone warning, and a
 * day pager whose pages look up their shifts by epoch day. The date picker dialog is drawn only
 * while the model's showDatePicker flag is set.
 */
package com.pelrerel.amiondroid.presentation.features.whoison

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.composables.AmionToolbar
import com.pelrerel.amiondroid.presentation.compose.composables.ContentScaffold
import com.pelrerel.amiondroid.presentation.compose.composables.HorizontalDayPager
import com.pelrerel.amiondroid.presentation.compose.composables.ShimmerPlaceHolder
import com.pelrerel.amiondroid.presentation.compose.composables.TimezoneWarning
import com.pelrerel.amiondroid.presentation.compose.composables.WhosOnShimmer
import com.pelrerel.amiondroid.presentation.compose.composables.rememberDayPagerState
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingStandard
import com.pelrerel.amiondroid.presentation.compose.theme.typography
import com.pelrerel.amiondroid.presentation.compose.utils.createAnalytics
import com.pelrerel.amiondroid.presentation.features.navigation.WhoIsOnGraph
import com.pelrerel.amiondroid.presentation.features.whoison.WhoIsOnUiModel.Data.Event
import com.pelrerel.amiondroid.presentation.features.whoison.shifts.ShiftsUiModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.compose.koinInject

/**
 * Marks this screen as the start destination of the WhoIsOnGraph navigation graph.
 */
@WhoIsOnGraph(start = true)
@Composable
fun WhoIsOnScreen(navigator: DestinationsNavigator) {

    val presenter = koinInject<WhoIsOnPresenter>()
    val analytics = createAnalytics()
    // Each composition of this function asks the presenter for the current model, passing the
    // navigator and analytics in Params. Loading draws only a placeholder; Data draws the full
    // screen.
    when (val model = presenter.present(WhoIsOnPresenter.Params(navigator, analytics))) {
        is WhoIsOnUiModel.Loading -> ShimmerPlaceHolder()
        is WhoIsOnUiModel.Data -> WhoIsOn(model)
    }
}

@Composable
private fun WhoIsOn(uiModel: WhoIsOnUiModel.Data) {

    // Tracked once per entry into composition, not on every new model.
    LaunchedEffect(Unit) {
        uiModel.eventHandler.handle(Event.OnTrackScreen)
    }

    // The toolbar goes in the scaffold's topBar slot, and everything else on the screen goes in
    // its content.
    ContentScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { WhoIsOnToolbar(uiModel) }
    ) {
        // The date label opens the date picker.
        Text(
            text = uiModel.dateLabel,
            color = amionColors.current.onSurface,
            style = typography.titleMedium,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { uiModel.eventHandler.handle(Event.OnOpenDatePicker) }
                .padding(horizontal = spacingLarge, vertical = spacingStandard)
        )
        // The nudge shows only while the model's flag is set. Tapping its close button sends
        // OnSurveyDismissed, but the nudge disappears only once a model with the flag cleared
        // arrives.
        if (uiModel.showSurveyNudge) {
            SurveyNudge(uiModel)
        }
        // A null timezoneWarning draws nothing; any other value is handed to TimezoneWarning
        // unchanged.
        uiModel.timezoneWarning?.let { TimezoneWarning(it) }
        // Only ShiftsUiModel.Data builds the pager; any other state shows the who's-on shimmer in
        // its place. The pager spans firstDate to lastDate and opens on currentDate. A swipe to
        // the next day calls onPageChange with that date, which sends OnNewDate(date) to the
        // presenter.
        when (val shifts = uiModel.shifts) {
            is ShiftsUiModel.Data -> HorizontalDayPager(
                Modifier.fillMaxSize(),
                rememberDayPagerState(
                    uiModel.firstDate,
                    uiModel.lastDate,
                    uiModel.currentDate,
                    onPageChange = { newDate -> uiModel.eventHandler.handle(Event.OnNewDate(newDate)) },
                ),
            ) { date ->
                // Pages are keyed by epoch day; a date with no entry is still loading.
                ShiftsPage(shifts.pages[date.toEpochDay()] ?: ShiftsUiModel.ShiftsPage.Loading)
            }

            else -> WhosOnShimmer()
        }
    }

    // The dialog is composed after the scaffold, only while showDatePicker is true. It closes only
    // when the presenter clears that flag after OnCloseDatePicker.
    if (uiModel.showDatePicker) {
        WhoIsOnDatePicker(uiModel)
    }
}

@Composable
private fun WhoIsOnToolbar(uiModel: WhoIsOnUiModel.Data) {
    // The three actions each send a single event: OnOpenStaffList, OnTodayClicked and
    // OnOpenSettings. Where each one leads is decided by the presenter.
    AmionToolbar(
        navigationIcon = {},
        composableTitle = {
            // The title opens the schedule switcher only while the selector is enabled.
            Column(
                Modifier.clickable(enabled = uiModel.enableScheduleSelector) {
                    uiModel.eventHandler.handle(Event.OnChangeSchedule)
                }
            ) {
                // Title and subtitle each stay on one line and end in an ellipsis when too long,
                // so long schedule names do not wrap in the toolbar.
                Text(
                    text = uiModel.scheduleTitle,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = typography.titleLarge
                )
                // An empty subtitle is skipped entirely rather than drawn as a blank line.
                if (uiModel.scheduleSubtitle.isNotEmpty()) {
                    Text(
                        text = uiModel.scheduleSubtitle,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = typography.bodySmall
                    )
                }
            }
        },
        actions = {
            IconButton(onClick = { uiModel.eventHandler.handle(Event.OnOpenStaffList) }) {
                Icon(
                    painter = painterResource(id = R.drawable.dox_directory),
                    contentDescription = stringResource(id = R.string.search_menu_title),
                    tint = amionColors.current.onSurface
                )
            }
            IconButton(onClick = { uiModel.eventHandler.handle(Event.OnTodayClicked) }) {
                // The today action is tinted with the primary colour, while the other two actions
                // use onSurface.
                Icon(
                    painter = painterResource(id = R.drawable.ic_today),
                    contentDescription = stringResource(id = R.string.todays_schedule),
                    tint = amionColors.current.primary
                )
            }
            IconButton(onClick = { uiModel.eventHandler.handle(Event.OnOpenSettings) }) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_settings_small),
                    contentDescription = "Settings",
                    tint = amionColors.current.onSurface
                )
            }
        }
    )
}

@Composable
private fun SurveyNudge(uiModel: WhoIsOnUiModel.Data) {
    // The whole row is clickable and sends OnSurveyClicked. clickable comes before padding, so the
    // padded edges respond too.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .background(amionColors.current.surfaceVariant)
            .clickable { uiModel.eventHandler.handle(Event.OnSurveyClicked) }
            .padding(start = spacingLarge, top = spacingStandard, bottom = spacingStandard)
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_survey_nudge),
            contentDescription = null,
            tint = amionColors.current.primary
        )
        // weight(1f) lets the title and subtitle take the width left between the leading icon and
        // the close button.
        Column(
            Modifier
                .padding(start = spacingStandard)
                .weight(1f)
        ) {
            Text(text = stringResource(id = R.string.survey_nudge_title), style = typography.titleSmall)
            Text(text = stringResource(id = R.string.survey_nudge_subtitle), style = typography.bodySmall)
        }
        // The button takes the tap itself, so dismissing sends only OnSurveyDismissed, not
        // OnSurveyClicked as well.
        IconButton(onClick = { uiModel.eventHandler.handle(Event.OnSurveyDismissed) }) {
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = stringResource(id = R.string.cancel),
                tint = amionColors.current.onSurface
            )
        }
    }
}

@Composable
private fun ShiftsPage(page: ShiftsUiModel.ShiftsPage) {
    // Data lists the shifts, and None shows the empty-day message. Any other page shows the
    // shimmer, including the Loading page the pager passes for days missing from the map.
    when (page) {
        is ShiftsUiModel.ShiftsPage.Data -> LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(amionColors.current.surface)
        ) {
            // The LazyColumn composes only the rows in view, each built by WhoIsOnShift.
            items(page.shifts) { shift -> WhoIsOnShift(shift) }
        }

        is ShiftsUiModel.ShiftsPage.None -> NoShifts(page)
        else -> WhosOnShimmer()
    }
}

@Composable
private fun WhoIsOnShift(shift: ShiftsUiModel.ShiftsPage.Data.Shift) {
    // A non-null separator draws a full-width label band above this shift's row. A null separator
    // draws no band.
    shift.separator?.let { separator ->
        Text(
            text = separator.text,
            color = amionColors.current.onSurface,
            style = typography.labelLarge,
            modifier = Modifier
                .fillMaxWidth()
                .background(amionColors.current.surfaceVariant)
                .padding(horizontal = spacingLarge, vertical = spacingStandard)
        )
    }
    // Shifts that have already ended are dimmed.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { shift.eventHandler.handle(ShiftsUiModel.ShiftsPage.Data.Shift.Event.OnDetail) }
            .alpha(if (shift.isActive) 1f else 0.5f)
            .padding(horizontal = spacingLarge, vertical = spacingStandard)
    ) {
        // The left column takes the spare width, so the hours and staff type stay aligned to the
        // row's end.
        Column(Modifier.weight(1f)) {
            Text(text = shift.shiftName, color = amionColors.current.onSurface, style = typography.titleSmall)
            // Followed staff are marked like owned schedules in my schedule.
            Text(
                text = shift.staffName + if (shift.isOwner) " \u2605" else "",
                color = amionColors.current.onSurface,
                style = typography.bodyMedium
            )
            // Empty notes add no line.
            if (shift.notes.isNotEmpty()) {
                Text(text = shift.notes, color = amionColors.current.onSurface, style = typography.bodySmall)
            }
        }
        Column(horizontalAlignment = Alignment.End) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The moon icon appears before the hours only when the shift is overnight.
                if (shift.isOvernight) {
                    Icon(
                        painter = painterResource(id = R.drawable.dox_moon_filled),
                        contentDescription = "is an overnight shift",
                        tint = amionColors.current.onSurface
                    )
                }
                Text(text = shift.hours, color = amionColors.current.onSurface, style = typography.bodyMedium)
            }
            Text(text = shift.staffType, color = amionColors.current.onSurface, style = typography.bodySmall)
        }
    }
}

@Composable
private fun NoShifts(page: ShiftsUiModel.ShiftsPage.None) {
    // Shown for a day with no shifts: a centred title and body, and a button that sends
    // OnViewClassic through the page's own handler rather than the screen's.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxSize()
            .background(amionColors.current.surface)
            .padding(spacingLarge)
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = stringResource(id = R.string.empty_day_schedule_title),
                style = typography.titleMedium,
                textAlign = TextAlign.Center
            )
            Text(
                text = stringResource(id = R.string.empty_day_schedule_body),
                style = typography.bodyMedium,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(vertical = spacingStandard)
            )
            Button(onClick = { page.eventHandler.handle(ShiftsUiModel.ShiftsPage.None.Event.OnViewClassic) }) {
                Text(text = stringResource(id = R.string.classic_title))
            }
        }
    }
}

/**
 * initialSelectedDateMillis is read only when the picker state is first created, so the dialog
 * opens on the model's current date.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun WhoIsOnDatePicker(uiModel: WhoIsOnUiModel.Data) {
    // Only the dates of the schedule's valid range can be picked.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = uiModel.currentDateInMills,
        selectableDates = object : SelectableDates {
            // Both ends of the range are included. A day whose millis equal firstDateInMills or
            // lastDateInMills can be picked; one millisecond outside either end is disabled.
            override fun isSelectableDate(utcTimeMillis: Long): Boolean =
                utcTimeMillis in uiModel.firstDateInMills..uiModel.lastDateInMills
        }
    )
    // Confirm sends OnNewDateInMills first, and only if a date is selected, then always sends
    // OnCloseDatePicker; with no selection it just closes. Cancel and dismissing the dialog send
    // only OnCloseDatePicker.
    DatePickerDialog(
        onDismissRequest = { uiModel.eventHandler.handle(Event.OnCloseDatePicker) },
        confirmButton = {
            TextButton(onClick = {
                datePickerState.selectedDateMillis?.let {
                    uiModel.eventHandler.handle(Event.OnNewDateInMills(it))
                }
                uiModel.eventHandler.handle(Event.OnCloseDatePicker)
            }) { Text(text = stringResource(id = R.string.ok)) }
        },
        dismissButton = {
            TextButton(onClick = { uiModel.eventHandler.handle(Event.OnCloseDatePicker) }) {
                Text(text = stringResource(id = R.string.cancel))
            }
        }
    ) {
        DatePicker(state = datePickerState, title = { Text(text = stringResource(id = R.string.select_date)) })
    }
}

/*
 * Renders a Jetpack Compose screen for switching between schedules. ScheduleSwitcherScreen gets a
 * presenter from Koin, hands it the navigator, and draws a shimmer placeholder while the model is
 * Loading or the full switcher once it is Data. The switcher puts a toolbar above a lazy list that
 * holds the current-schedule section and, when there are any, the other schedules. No tap changes
 * state here; each one is sent as an event to the event handler in the model, and that handler
 * decides what happens next.
 */
package com.pelrerel.amiondroid.presentation.features.configuration.switcher

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.composables.AmionToolbar
import com.pelrerel.amiondroid.presentation.compose.composables.ShimmerPlaceHolder
import com.pelrerel.amiondroid.presentation.compose.modifiers.padding
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingSmall
import com.pelrerel.amiondroid.presentation.compose.theme.typography
import com.pelrerel.amiondroid.presentation.features.navigation.WhoIsOnGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import org.koin.compose.koinInject

// showDivider is accepted but nothing is drawn for it
@Composable
private fun Cell(
    title: String,
    enabled: Boolean = true,
    showDivider: Boolean = true,
    subtitle: String? = null,
    onClick: (() -> Unit)? = null
) {
    // A Cell shows its title on one line and, below it, an optional subtitle. Both lines cut off
    // long text with an ellipsis.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(amionColors.current.surface)
            .clickable(enabled && onClick != null) {
                onClick?.invoke()
            }
            .padding(vertical = spacingLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            title,
            Modifier.padding(horizontal = spacingLarge),
            if (enabled) amionColors.current.onSurface
            else amionColors.current.onSurface.copy(alpha = 0.38f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typography.titleMedium
        )

        // When the subtitle is null, the second line is left out and the cell is shorter.
        if (subtitle != null) {
            Text(
                subtitle,
                Modifier.padding(top = spacingSmall, horizontal = spacingLarge),
                if (enabled) amionColors.current.onSurface
                else amionColors.current.onSurface.copy(alpha = 0.38f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.bodyMedium
            )
        }
    }
}

@Composable
private fun CurrentSchedule(uiModel: ScheduleSwitcherUiModel.Data) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Header(stringResource(R.string.schedule_selector_current))
        // This schedule-name cell has no onClick, so it can never be tapped.
        Cell(uiModel.currentSchedule)
        // The department row appears only when currentDepartment is non-null, and that value
        // becomes the row's subtitle. OnSelectDepartment reaches the handler only while
        // departmentEnabled is true.
        uiModel.currentDepartment?.let {
            Cell(
                stringResource(R.string.schedule_selector_department),
                enabled = uiModel.departmentEnabled,
                subtitle = it,
                onClick = {
                    uiModel.eventHandler.handle(
                        ScheduleSwitcherUiModel.Data.Event.OnSelectDepartment
                    )
                }
            )
        }
        // The group row is always shown, with currentGroup as its subtitle. Taps send
        // OnSelectGroup only while groupEnabled is true.
        Cell(
            stringResource(R.string.schedule_selector_group),
            showDivider = false,
            enabled = uiModel.groupEnabled,
            subtitle = uiModel.currentGroup,
            onClick = {
                uiModel.eventHandler.handle(
                    ScheduleSwitcherUiModel.Data.Event.OnSelectGroup
                )
            }
        )
    }
}

@Composable
private fun Header(label: String) {
    Text(
        label,
        Modifier.padding(horizontal = spacingLarge, vertical = 12.dp),
        amionColors.current.onSurface,
        style = typography.bodyMedium
    )
}

@Composable
private fun OtherSchedules(uiModel: List<ScheduleSwitcherUiModel.Data.OtherSchedule>) {
    // The header and the cells go straight into the caller's layout. The caller puts them in one
    // lazy item, so all the rows are composed together rather than one at a time.
    Header(stringResource(R.string.schedule_selector_other))

    // Only the last row gets showDivider = false. With two schedules, index 0 gets true and index
    // 1 (the lastIndex) gets false.
    uiModel.forEachIndexed { i, schedule ->
        Cell(
            title = schedule.name,
            subtitle = schedule.subtitle,
            enabled = schedule.enabled,
            showDivider = i != uiModel.lastIndex,
            onClick = {
                schedule.eventHandler.handle(
                    ScheduleSwitcherUiModel.Data.OtherSchedule.Event.OnSelectSchedule
                )
            }
        )
    }
}

@Composable
private fun ScheduleSwitcher(uiModel: ScheduleSwitcherUiModel.Data) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Toolbar(uiModel)
        // The list takes all the space left under the toolbar and paints the theme background
        // behind the surface-coloured cells.
        LazyColumn(
            Modifier
                .fillMaxSize()
                .background(amionColors.current.background)
        ) {
            item {
                CurrentSchedule(uiModel)
            }
            // With an empty list, the whole section is skipped, header included, so no "other"
            // heading appears with nothing under it.
            if (uiModel.otherSchedules.isNotEmpty()) {
                item {
                    OtherSchedules(uiModel.otherSchedules)
                }
            }
        }
    }
}

/**
 * The preview uses fixed sample data and handlers that do nothing. The department and the first
 * other schedule are disabled, so their rows show in the dimmed style.
 */
@Preview
@Composable
private fun ScheduleSwitcherPreview() {
    ScheduleSwitcher(
        ScheduleSwitcherUiModel.Data(
            currentSchedule = "Sample Medical Center",
            currentDepartment = "Anesthesia",
            currentGroup = "On Call",
            groupEnabled = true,
            departmentEnabled = false,
            otherSchedules = listOf(
                ScheduleSwitcherUiModel.Data.OtherSchedule(
                    name = "Maple Valley Care",
                    subtitle = "Cath • On Call",
                    enabled = false,
                    EventHandler { }
                ),
                ScheduleSwitcherUiModel.Data.OtherSchedule(
                    "Northgate-Heart",
                    subtitle = "Fellows • On Call",
                    enabled = true,
                    EventHandler { }
                )
            ),
            eventHandler = EventHandler {}
        )
    )
}

@WhoIsOnGraph
@Composable
fun ScheduleSwitcherScreen(
    navigator: DestinationsNavigator
) {
    // present is called again on every recomposition, each time with a new Params that wraps the
    // same navigator.
    val presenter = koinInject<ScheduleSwitcherPresenter>()
    val uiModel = presenter.present(
        ScheduleSwitcherPresenter.Params(
            navigator
        )
    )

    // The when covers both model states, Data and Loading. Loading shows the shimmer placeholder.
    when (uiModel) {
        is ScheduleSwitcherUiModel.Data -> ScheduleSwitcher(uiModel)
        ScheduleSwitcherUiModel.Loading -> ShimmerPlaceHolder()
    }
}

@Composable
private fun Toolbar(uiModel: ScheduleSwitcherUiModel.Data) {
    AmionToolbar(
        title = "",
        navigationIcon = {
            IconButton({
                // The close button does not navigate by itself. It sends OnBack to the model's
                // handler, and the handler decides how to leave the screen.
                uiModel.eventHandler.handle(ScheduleSwitcherUiModel.Data.Event.OnBack)
            }) {
                Icon(painterResource(R.drawable.icon_close), stringResource(R.string.cd_close))
            }
        }
    )
}

/*
 * Draws the schedule screen's top toolbar from a ScheduleToolbarUiModel. It uses a full layout
 * once data is loaded and a reduced one while loading. Each button, and the title, passes a user
 * action to the model's events handler by calling handle with an event object. The only state the
 * toolbar holds itself is the animated chevron angle. The model's visibility flags decide which
 * buttons appear.
 */
package com.pelrerel.amiondroid.presentation.features.schedule.toolbar

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.composables.AmionToolbar
import com.pelrerel.amiondroid.presentation.compose.modifiers.clickableNoIndication
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.theme.spacingSmall
import com.pelrerel.amiondroid.presentation.compose.theme.typography

/**
 * Entry point. In both states, color is used unchanged as the toolbar background.
 */
@Composable
fun ScheduleToolbar(
    uiModel: ScheduleToolbarUiModel,
    color: Color,
) {
    // A model that is neither Data nor Loading falls to the else branch and draws nothing, so the
    // toolbar vanishes instead of showing a placeholder.
    when (uiModel) {
        is ScheduleToolbarUiModel.Data -> ScheduleToolbarDefault(uiModel, color)
        is ScheduleToolbarUiModel.Loading -> ScheduleToolbarLoading(uiModel, color)
        else -> Unit
    }
}

/**
 * While loading, there is no title, filter or back button. Only Today and, when allowed, Settings
 * are offered, so those actions work before data arrives.
 */
@Composable
private fun ScheduleToolbarLoading(
    loading: ScheduleToolbarUiModel.Loading,
    color: Color,
) {
    AmionToolbar(
        navigationIcon = {},
        actions = {
            IconButton(
                onClick = { loading.events.handle(ScheduleToolbarUiModel.Event.OnTodayClicked)},

                content = {
                    Icon(
                        contentDescription = "Today",
                        tint = amionColors.current.primary,
                        painter = painterResource(id = R.drawable.ic_today)
                    )
                }
            )

            if (loading.isSettingsVisible) {
                // Settings is added only when isSettingsVisible is true; otherwise Today is the
                // only action.
                IconButton(
                    onClick = { loading.events.handle(ScheduleToolbarUiModel.Event.OnSettingsClicked)},
                    content = {
                        Icon(
                            contentDescription = "Settings",
                            tint = amionColors.current.toolbarContent,
                            painter = painterResource(id = R.drawable.ic_settings_small)
                        )
                    }
                )
            }
        },
        backgroundColor = color
    )
}

/**
 * Full toolbar for loaded data. It has a navigation slot, up to three actions in the order filter,
 * Today, settings, and a tappable date title.
 */
@Composable
private fun ScheduleToolbarDefault(
    data: ScheduleToolbarUiModel.Data,
    color: Color,
) {
    // A zIndex of 100f draws the toolbar above sibling composables in the same parent that have a
    // lower z index, so overlapping content passes beneath it.
    AmionToolbar(
        modifier = Modifier.zIndex(100f),
        navigationIcon = {
            if (!data.isSettingsVisible && !data.isFilterVisible) {
                // Back shows only when settings and filter are both hidden. For example,
                // isSettingsVisible true with isFilterVisible false leaves the navigation slot
                // empty.
                IconButton(
                    onClick = {
                        data.events.handle(
                            ScheduleToolbarUiModel.Event.OnBack
                        )
                    },
                    content = {
                        Icon(
                            contentDescription = "Back",
                            tint = amionColors.current.toolbarContent,
                            painter = painterResource(id = R.drawable.ic_left_chevron)
                        )
                    }
                )
            }
        },
        actions = {
            ScheduleFilterIcon(data)
            IconButton(
                onClick = { data.events.handle(ScheduleToolbarUiModel.Event.OnTodayClicked) },
                content = {
                    Icon(
                        contentDescription = "Today",
                        tint = amionColors.current.primary,
                        painter = painterResource(id = R.drawable.ic_today)
                    )
                }
            )

            if (data.isSettingsVisible) {
                IconButton(
                    onClick = { data.events.handle(ScheduleToolbarUiModel.Event.OnSettingsClicked) },
                    content = {
                        Icon(
                            contentDescription = "Settings",
                            tint = amionColors.current.toolbarContent,
                            painter = painterResource(id = R.drawable.ic_settings_small)
                        )
                    }
                )
            }
        },
        backgroundColor = color,
        composableTitle = {
            Column(
                Modifier.clickableNoIndication {
                    // The whole title column, date and subtitle together, is one tap target with
                    // no ripple. It sends OnDateClicked, which is a Data-specific event, unlike
                    // Today and Settings.
                    data.events.handle(ScheduleToolbarUiModel.Data.Event.OnDateClicked)
                }
            ) {
                ScheduleToolbarDateTitle(data)
                // An empty subtitle is skipped, so no blank line appears under the date. A
                // non-empty subtitle is kept to one ellipsized line.
                if (data.subtitle.isNotEmpty()) {
                    Text(
                        text = data.subtitle,
                        color = amionColors.current.toolbarContent,
                        maxLines = 1,
                        softWrap = false,
                        overflow = TextOverflow.Ellipsis,
                        style = typography.bodyMedium
                    )
                }
            }
        }
    )
}

/**
 * Lays out the date text and a chevron side by side, centred vertically.
 */
@Composable
private fun ScheduleToolbarDateTitle(data: ScheduleToolbarUiModel.Data) {
    Row (
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With weight(1f, fill = false), a short date takes only its natural width, while a long
        // one shrinks and ellipsizes. This keeps the chevron from being pushed out of the row.
        Text(
            text = data.date,
            modifier = Modifier
                .padding(end = spacingSmall)
                .weight(1f, fill = false),
            maxLines = 1,
            softWrap = false,
            overflow = TextOverflow.Ellipsis,
            style = typography.titleLarge
        )
        Box (
            modifier = Modifier.padding(top = 5.dp)
        ) {
            // The chevron angle animates to 180 degrees while isCalendarVisible is true and back
            // to 0 when it is false, flipping the arrow.
            val rotation: Float by animateFloatAsState(if (data.isCalendarVisible) 180f else 0f)
            Icon(
                painter = painterResource(id = R.drawable.dox_chevron),
                contentDescription = "toggle calendar",
                modifier = Modifier.rotate(rotation),
                tint = amionColors.current.toolbarContent,
            )
        }
    }
}

/**
 * Emits nothing when isFilterVisible is false, so the action row then begins with Today.
 */
@Composable
private fun ScheduleFilterIcon(data: ScheduleToolbarUiModel.Data) {
    if (data.isFilterVisible) {
        IconButton(
            onClick = { data.events.handle(ScheduleToolbarUiModel.Data.Event.OnFilterClicked) },
            content = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_filter),
                    contentDescription = "Filter",
                    tint = amionColors.current.primary
                )
            }
        )
    }
}

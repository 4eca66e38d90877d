/*
 * Renders the customization part of settings from a single CustomizationSectionUiModel.Data,
 * showing a notifications row, the start-of-week block, an optional dark mode row and two
 * switches. The composable keeps no state of its own. Each tap or toggle becomes an Event passed
 * to uiModel.events.handle, and changed values reach the screen only through a new uiModel. A
 * lifecycle observer also sends CheckNotifications whenever the screen resumes.
 */
package com.pelrerel.amiondroid.presentation.features.settings.customization

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.utils.LifecycleEffect
import com.pelrerel.amiondroid.presentation.features.settings.SettingsRow
import com.pelrerel.amiondroid.presentation.features.settings.SettingsRowWithSwitch
import com.pelrerel.amiondroid.presentation.features.settings.startofweek.StartOfWeek

@Composable
fun CustomizationSection(uiModel: CustomizationSectionUiModel.Data) {
    // The check runs on every ON_RESUME, not just the first composition, so CheckNotifications is
    // sent again each time the screen comes back to the foreground. Other lifecycle events are
    // ignored.
    LifecycleEffect { event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            uiModel.events.handle(CustomizationSectionUiModel.Data.Event.CheckNotifications)
        }
    }

    SettingsRow(
        icon = painterResource(id = R.drawable.dox_bell),
        label = stringResource(id = R.string.settings_notifications),
        sublabel = uiModel.notificationsStatus,
        onClicked = {
            uiModel.events.handle(CustomizationSectionUiModel.Data.Event.OnNotificationSettings)
        }
    )

    StartOfWeek(uiModel = uiModel.startOfWeekUiModel)

    // When hasDarkMode is false, no dark mode row is composed at all, so OnDarkMode can never be
    // sent.
    if (uiModel.hasDarkMode) {
        SettingsRow(
            icon = painterResource(id = R.drawable.dox_contrast),
            label = stringResource(id = R.string.settings_dark_mode_dark_header),
            sublabel = uiModel.darkModeSetting,
            onClicked = {
                uiModel.events.handle(CustomizationSectionUiModel.Data.Event.OnDarkMode)
            }
        )
    }

    // The switch shows the flag held in uiModel and sends the requested state as `it`. The switch
    // only appears flipped once a new uiModel arrives with the updated flag.
    SettingsRowWithSwitch(
        icon = painterResource(id = R.drawable.dox_moon),
        label = stringResource(id = R.string.settings_second_overnight_shift),
        checked = uiModel.isSecondOvernightShiftsEnabled,
        sublabel = stringResource(id = R.string.settings_second_overnight_shift_description),
        onChecked = {
            uiModel.events.handle(CustomizationSectionUiModel.Data.Event.OnToggleSecondOvernightShift(it))
        }
    )

    SettingsRowWithSwitch(
        icon = painterResource(id = R.drawable.dox_block),
        label = stringResource(id = R.string.settings_show_block),
        checked = uiModel.isBlockSchedulesEnabled,
        sublabel = stringResource(id = R.string.settings_show_block_description),
        onChecked = {
            uiModel.events.handle(CustomizationSectionUiModel.Data.Event.OnToggleBlockSchedules(it))
        }
    )
}

/*
 * Draws the community settings rows and turns each tap into an event on the model's handler. The
 * download row appears only while the model's flag is set. Every resume asks the presenter to
 * recheck that flag.
 */
package com.pelrerel.amiondroid.presentation.features.settings.community

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.utils.LifecycleEffect
import com.pelrerel.amiondroid.presentation.features.settings.SettingsRow

@Composable
fun CommunitySection(uiModel: CommunitySectionUiModel) {
    val events = uiModel.events

    // The app may have been installed while away, so re-check on resume
    LifecycleEffect { event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            events.handle(CommunitySectionUiModel.Event.CheckDoxApp)
        }
    }

    // The presenter handles rate by navigating to an in-app screen, and share through the intent
    // navigator's share flow.
    SettingsRow(
        icon = painterResource(R.drawable.dox_star),
        label = stringResource(R.string.settings_rate_app_header),
        sublabel = stringResource(R.string.settings_rate_app_description),
        onClicked = { events.handle(CommunitySectionUiModel.Event.OnRateApp) },
    )

    SettingsRow(
        icon = painterResource(R.drawable.dox_share),
        label = stringResource(R.string.settings_share_app_header),
        sublabel = stringResource(R.string.settings_share_app_description),
        onClicked = { events.handle(CommunitySectionUiModel.Event.OnShareApp) },
    )

    // The presenter sets showDownloadDox to the negation of its install check, so this row hides
    // once the app is detected. The resume check above keeps it current without restarting the
    // screen.
    if (uiModel.showDownloadDox) {
        SettingsRow(
            icon = painterResource(R.drawable.dox_dox_logo),
            label = stringResource(R.string.settings_download_dox),
            sublabel = stringResource(R.string.settings_dox_description),
            onClicked = { events.handle(CommunitySectionUiModel.Event.OnDownloadDox) },
        )
    }
}

/*
 * Renders a developer drawer from a UI model. A disabled model draws nothing; an enabled one draws
 * a scrolling column of account, environment and debug-setting rows. Plain rows show a title and
 * an optional subtitle and report taps through a no-argument callback. Toggle rows pair the text
 * with a Switch and report the requested new checked value. Every interaction becomes an Event
 * passed to the model's eventHandler. The composables keep no state besides scroll position, so a
 * switch only moves when a new model arrives with the updated value.
 */
package com.pelrerel.amiondroid.presentation.features.drawer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.pelrerel.amiondroid.presentation.compose.modifiers.padding
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.theme.typography

@Composable
fun DebugDrawer(uiModel: DebugDrawerUiModel) {
    // The Disabled branch emits no UI at all, so the caller decides where the drawer sits and this
    // function only decides whether it exists.
    when (uiModel) {
        is DebugDrawerUiModel.Disabled -> {}

        is DebugDrawerUiModel.Enabled -> {
            DebugDrawerContent(uiModel)
        }
    }
}

@Composable
fun DebugDrawerContent(uiModel: DebugDrawerUiModel.Enabled) {
    // The column takes 80% of the available width. The background comes before verticalScroll, so
    // it fills the visible viewport while the rows scroll inside it. rememberScrollState keeps the
    // scroll offset across recompositions. Rows appear in the order they are declared below.
    Column(
        modifier = Modifier
            .fillMaxWidth(0.8f)
            .background(color = amionColors.current.surface, shape = RectangleShape)
            .verticalScroll(rememberScrollState())
    ) {
        // Login Email
        DebugDrawerRow(title = uiModel.loginEmail)

        // Logout
        DebugDrawerRow(
            title = "Logout",
            onClicked = { uiModel.eventHandler.handle(DebugDrawerUiModel.Enabled.Event.Logout) }
        )

        // Current Environment
        DebugDrawerRow(
            title = uiModel.currentEnvironment,
            subtitle = "Current Environment",
            onClicked = { uiModel.eventHandler.handle(DebugDrawerUiModel.Enabled.Event.ShowDynamicEnvironments) }
        )

        // Enable Debug Logs
        DebugDrawerToggleRow(
            title = "Enable Debug Logs",
            checked = uiModel.loggingEnabled,
            onChecked = { uiModel.eventHandler.handle(DebugDrawerUiModel.Enabled.Event.EnabledDebugLogs(it)) }
        )

        // Override Biometric Lock
        DebugDrawerToggleRow(
            title = "Override Biometric Lock",
            checked = uiModel.bypassFeatureLocks,
            onChecked = { uiModel.eventHandler.handle(DebugDrawerUiModel.Enabled.Event.OverrideBiometricLock(it)) }
        )

        // Override Secure Flag
        DebugDrawerToggleRow(
            title = "Override Secure Flag",
            checked = uiModel.overrideSecureFlag,
            enabled = uiModel.enableSecureFlagOverride,
            onChecked = { uiModel.eventHandler.handle(DebugDrawerUiModel.Enabled.Event.OverrideSecureFlag(it)) }
        )

        // Override App Rating Lockout
        DebugDrawerToggleRow(
            title = "Override App Rating",
            subtitle = uiModel.appRatingLockoutDate,
            checked = uiModel.overrideAppRatingLockoutDate,
            onChecked = { uiModel.eventHandler.handle(DebugDrawerUiModel.Enabled.Event.OverrideAppRatingLockout(it)) }
        )

        // Override Install Date
        DebugDrawerToggleRow(
            title = "Override Install Date",
            subtitle = uiModel.installDate,
            checked = uiModel.overrideInstallDate,
            onChecked = { uiModel.eventHandler.handle(DebugDrawerUiModel.Enabled.Event.OverrideInstallDate(it)) }
        )

        // Reset App Rating
        DebugDrawerRow(
            title = "Reset App Rating",
            onClicked = { uiModel.eventHandler.handle(DebugDrawerUiModel.Enabled.Event.ResetRating) }
        )

        // Force Stored Version update
        DebugDrawerRow(
            title = "Force Stored Version Update",
            onClicked = { uiModel.eventHandler.handle(DebugDrawerUiModel.Enabled.Event.ForceVersionUpdate) }
        )

        // Stop Continuous Ads
        DebugDrawerToggleRow(
            title = "Stop Continuous Ads",
            checked = uiModel.stopContinuousAds,
            onChecked = { uiModel.eventHandler.handle(DebugDrawerUiModel.Enabled.Event.StopContinuousAds(it)) }
        )

        // Like the other plain action rows, this sends an event with no payload; any confirmation
        // or result must come back through a new model.
        DebugDrawerRow(
            title = "Clear Shifts Cache",
            onClicked = { uiModel.eventHandler.handle(DebugDrawerUiModel.Enabled.Event.ClearShiftCache) }
        )

        // Reset Explainers
        DebugDrawerRow(
            title = "Reset Explainer Ftues",
            onClicked = { uiModel.eventHandler.handle(DebugDrawerUiModel.Enabled.Event.ResetExplainers) }
        )

        // Toggle events carry the requested value. For example, tapping while isForceUpdateEnabled
        // is false sends EnableForceUpdate(true), and the switch stays off until the model reports
        // true.
        DebugDrawerToggleRow(
            title = "Enable Force Update",
            onChecked = { uiModel.eventHandler.handle(DebugDrawerUiModel.Enabled.Event.EnableForceUpdate(it)) },
            checked = uiModel.isForceUpdateEnabled
        )

        DebugDrawerToggleRow(
            title = "Enable Optional Update",
            onChecked = { uiModel.eventHandler.handle(DebugDrawerUiModel.Enabled.Event.EnableOptionalUpdate(it)) },
            checked = uiModel.isOptionalUpdateEnabled
        )

        // Sends ResetUpdateNoticeTimeout with no payload.
        DebugDrawerRow(
            title = "Reset Update Notice Timeout",
            onClicked = { uiModel.eventHandler.handle(DebugDrawerUiModel.Enabled.Event.ResetUpdateNoticeTimeout) }
        )

        // This row and the next are read-only. onClicked falls back to its empty default, so the
        // row still reacts to touch but sends no event.
        DebugDrawerRow(
            title = "Last Firebase Token Refresh Date",
            subtitle = uiModel.lastFirebaseTokenRefreshDate
        )

        DebugDrawerRow(
            title = "Last Firebase Token",
            subtitle = uiModel.lastFirebaseToken
        )

        // Divider
        Row(
            modifier = Modifier.defaultMinSize(minHeight = 30.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A 1.dp line in onSurface at 20% alpha. The surrounding row's 30.dp minimum height
            // centres it vertically, giving space above and below.
            Box(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(color = amionColors.current.onSurface.copy(alpha = 0.2f), shape = RectangleShape)
            )
        }

        // Version
        DebugDrawerRow(
            title = uiModel.version
        )
    }
}

/**
 * Makes the whole row clickable with a 50.dp minimum height. The subtitle is drawn only when it is
 * non-null, in the primary colour and clipped rather than ellipsized. Callers that pass no
 * onClicked get a row that responds to taps without effect.
 */
@Composable
fun DebugDrawerRow(title: String, subtitle: String? = null, onClicked: () -> Unit = {}) {
    Row(
        modifier = Modifier.defaultMinSize(minHeight = 50.dp).fillMaxWidth().clickable { onClicked() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Text is stacked in a column so the subtitle sits under the title, offset from the top by
        // the padding.
        Column(modifier = Modifier.padding(top = 10.dp)) {
            Text(title, color = amionColors.current.onSurface, style = typography.titleSmall)
            subtitle?.let {
                Text(subtitle, color = amionColors.current.primary, overflow = TextOverflow.Clip, style = typography.bodyMedium)
            }
        }
    }
}

/**
 * Offers two ways to flip the value. Tapping the row calls onChecked(!checked), and the Switch
 * reports its own new value, so both paths send the same result. For example, with checked true
 * either path calls onChecked(false). When enabled is false, both the row click and the Switch are
 * disabled, as the secure-flag row does with enableSecureFlagOverride.
 */
@Composable
fun DebugDrawerToggleRow(title: String, subtitle: String? = null, checked: Boolean, enabled: Boolean = true, onChecked: (Boolean) -> Unit) {
    Row(
        modifier = Modifier.defaultMinSize(minHeight = 50.dp)
            .fillMaxWidth()
            .clickable(enabled = enabled) { onChecked(!checked) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title and subtitle column sits at the start of the row, and SpaceBetween pushes the
        // Switch to the far end.
        Column(
            modifier = Modifier.padding(top = 10.dp)
        ) {
            Text(title, color = amionColors.current.onSurface, style = typography.titleSmall)
            subtitle?.let {
                Text(subtitle, color = amionColors.current.primary, style = typography.bodyMedium)
            }
        }
        // The Switch is controlled. It shows exactly the checked value passed in and forwards
        // changes straight to onChecked without storing them.
        Switch(
            checked = checked,
            onCheckedChange = onChecked,
            enabled = enabled,
            modifier = Modifier.padding(end = 16.dp),
        )
    }
}

/*
 * Defines the closed set of settings screen events, so a when expression over SettingsUiEvent can
 * cover every case without an else branch.
 */
package com.pelrerel.amiondroid.presentation.features.settings

import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent

sealed interface SettingsUiEvent : UiEvent {
    object OnSignOut: SettingsUiEvent

    /**
     * Being a data class, two confirmations with the same Boolean compare equal, unlike the
     * argument-free object events.
     */
    data class OnSignOutConfirmation(val confirmation: Boolean): SettingsUiEvent

    object OnNotificationSettings: SettingsUiEvent

    object OnContactUs: SettingsUiEvent

    object OnFaqHelp: SettingsUiEvent

    object OnLegal: SettingsUiEvent

    object OnAppInfo: SettingsUiEvent

    data class OnToggleBlockSchedules(val enabled: Boolean): SettingsUiEvent

    object OnBack: SettingsUiEvent

    /**
     * The snackbar text travels inside the event as a plain String.
     */
    data class ShowSnackbar(val message: String): SettingsUiEvent

    object OnScreenShown: SettingsUiEvent
}

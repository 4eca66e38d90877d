/*
 * Holds the dark mode screen state (the follow-system flag and the user's own setting) plus an
 * event handler through which the view reports switch toggles, confirm and cancel.
 */
package com.pelrerel.amiondroid.presentation.features.settings.darkmode

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

data class DarkModeUiModel(
    val followSystemDarkMode: Boolean,
    val userSettingDarkModelEnabled: Boolean,
    val eventHandler: EventHandler<Event>,
) : UiModel {
    sealed interface Event : UiEvent {
        /**
         * Toggle events carry a Boolean for their switch, unlike the bare OnConfirm and OnCancel
         * signals.
         */
        data class OnToggleFollowSystemDarkMode(val followSystemDarkMode: Boolean) : Event
        data class OnToggleUserSettingDarkMode(val userSettingDarkMode: Boolean) : Event
        data object OnConfirm : Event
        data object OnCancel : Event
    }

    companion object {
        /**
         * The model the dialog preview draws: both switches off, events ignored.
         */
        val Preview = DarkModeUiModel(false, false, EventHandler {})
    }
}

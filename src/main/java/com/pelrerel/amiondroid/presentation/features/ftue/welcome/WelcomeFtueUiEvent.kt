/*
 * The welcome screen's events: starting the FTUE flow, or logging the screen view.
 */
package com.pelrerel.amiondroid.presentation.features.ftue.welcome

import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent

sealed interface WelcomeFtueUiEvent : UiEvent {

    object OnGetStarted : WelcomeFtueUiEvent

    object OnTrackScreen : WelcomeFtueUiEvent
}

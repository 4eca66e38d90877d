/*
 * Lists the classic screen's user actions as UiEvent cases, each a singleton object that carries
 * no data.
 */
package com.pelrerel.amiondroid.presentation.features.classic

import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent

sealed interface ClassicUiEvent : UiEvent {
    object OnSwipeRefresh : ClassicUiEvent

    object Reload : ClassicUiEvent

    object TryAgain : ClassicUiEvent

    object OnSetting : ClassicUiEvent

    object OnTrackScreen : ClassicUiEvent
}

/*
 * UI model for the ad wrapper: it holds one handler, and its one event, OnCheckForAd, is sent by
 * the wrapper on each resume.
 */
package com.pelrerel.amiondroid.presentation.features.ads.wrapper

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

data class FullscreenAdWrapperUiModel(
    val eventHandler: EventHandler<Event>
) : UiModel {
    sealed interface Event : UiEvent {
        data object OnCheckForAd : Event
    }
}

/*
 * Holds what the community section shows and how taps reach the presenter: one visibility flag and
 * an event handler. CheckDoxApp refreshes state, and the other events trigger navigation or
 * sharing.
 */
package com.pelrerel.amiondroid.presentation.features.settings.community

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

data class CommunitySectionUiModel(
    val showDownloadDox: Boolean,
    val events: EventHandler<Event>,
) : UiModel {
    sealed interface Event : UiEvent {
        data object CheckDoxApp : Event

        data object OnDownloadDox : Event

        data object OnRateApp : Event

        data object OnShareApp : Event
    }
}

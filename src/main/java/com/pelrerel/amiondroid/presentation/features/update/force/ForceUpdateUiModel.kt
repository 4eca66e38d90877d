/*
 * Gives the screen an event channel: an EventHandler whose sealed Event type defines just one
 * case, OnCTAClicked.
 */
package com.pelrerel.amiondroid.presentation.features.update.force

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

data class ForceUpdateUiModel(
    val eventHandler: EventHandler<Event>,
) : UiModel {
    sealed interface Event : UiEvent {
        data object OnCTAClicked : Event
    }
}

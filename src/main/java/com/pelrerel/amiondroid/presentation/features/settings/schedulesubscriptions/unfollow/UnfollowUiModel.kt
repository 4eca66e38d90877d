/*
 * Carries the dialog title and a handler that accepts only the cancel and unfollow events.
 */
package com.pelrerel.amiondroid.presentation.features.settings.schedulesubscriptions.unfollow

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

data class UnfollowUiModel(
    val title: String,
    val events: EventHandler<Event>,
) : UiModel {
    /**
     * Because the interface is sealed, a when over it without an else covers every case.
     */
    sealed interface Event : UiEvent {
        data object OnCancel : Event
        data object OnUnfollow : Event
    }
}

/*
 * Holds the delete-schedule dialog's state: the title to show and a handler that receives the
 * user's cancel or delete choice.
 */
package com.pelrerel.amiondroid.presentation.features.settings.schedulesubscriptions.delete

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

data class DeleteScheduleUiModel(
    val title: String,
    val events: EventHandler<Event>,
) : UiModel {

    /**
     * Because the interface is sealed, a when over Event can be exhaustive.
     */
    sealed interface Event : UiEvent {
        data object OnCancel : Event
        data object OnDelete : Event
    }
}

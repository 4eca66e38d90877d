/*
 * Models the host-edit dialog's UI state as either Loading or Data; Data holds the host's name and
 * url plus an EventHandler through which the view reports save or cancel.
 */
package com.pelrerel.amiondroid.presentation.features.dynamicenvironments.editor.dialog

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

sealed interface EditHostUiModel : UiModel {
    data object Loading : EditHostUiModel

    data class Data(
        val name: String,
        val url: String,
        val eventHandler: EventHandler<Event>
    ) : EditHostUiModel {

        sealed interface Event : UiEvent {
            /**
             * Only the url is sent back on save, so the name cannot be edited through this event.
             */
            data class OnSaveClicked(val newUrl: String) : Event
            data object OnCancelClicked : Event
        }
    }
}

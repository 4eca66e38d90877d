/*
 * Holds the sign-out dialog's model: only an event handler, accepting the two button events of the
 * sealed Event, which the presenter's when matches exhaustively.
 */
package com.pelrerel.amiondroid.presentation.features.settings.signout

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

data class SignOutUiModel(
    val events: EventHandler<Event>,
) : UiModel {

    sealed interface Event : UiEvent {
        data object OnConfirm : Event
        data object OnCancel : Event
    }
}

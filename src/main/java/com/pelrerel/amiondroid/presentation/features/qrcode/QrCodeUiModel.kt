/*
 * Holds the QR code screen's state, which is just the handler for its two user events, NotNow and
 * SignIn.
 */
package com.pelrerel.amiondroid.presentation.features.qrcode

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

data class QrCodeUiModel(
    val eventHandler: EventHandler<Event>
) : UiModel {
    sealed interface Event : UiEvent {
        data object NotNow : Event
        data object SignIn : Event
    }
}

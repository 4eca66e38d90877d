/*
 * Display state for the pager screen, plus the events the view sends back. An input change carries
 * the whole new text, while cancel and send carry no data and act on state the presenter holds.
 */
package com.pelrerel.amiondroid.presentation.features.whoison.pager

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

data class PagerUiModel(
    val sendEnabled: Boolean,
    val recipient: String,
    val shiftName: String?,
    val input: String,
    val characterLimit: String,
    val overCharacterLimit: Boolean,
    val eventHandler: EventHandler<Event>,
) : UiModel {
    sealed interface Event : UiEvent {
        data class OnInputChange(val input: String) : Event

        data object OnCancel : Event

        data object OnSend : Event
    }
}

/*
 * Declares the events of the color settings screen.
 */
package com.pelrerel.amiondroid.presentation.features.settings.colors

import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent

sealed interface ColorsUiEvent : UiEvent {
    /**
     * The chosen color is a bare Int, and no range is enforced here.
     */
    data class OnColorChanged(val selectedColor: Int): ColorsUiEvent

    object OnTrackScreen : ColorsUiEvent
}

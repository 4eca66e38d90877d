/*
 * Describes the color screen's state as either Loading or Data. Data carries the palette items and
 * the screen-level events for going back and tracking the screen.
 */
package com.pelrerel.amiondroid.presentation.features.settings.colors

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

sealed interface ColorsUiModel : UiModel {
    data object Loading : ColorsUiModel
    data class Data(
        val colors: List<Color>,
        val events: EventHandler<Event>,
    ) : ColorsUiModel {

        sealed interface Event : UiEvent {
            data object OnBack : Event
            data object OnTrackScreen : Event
        }

        /**
         * One palette entry. The presenter sets selected when color equals the staff member's
         * current color value.
         */
        data class Color(
            val name: String,
            val color: Int,
            val selected: Boolean,
            val events: EventHandler<Event>,
        ) {
            /**
             * Each item has its own handler, so OnColorChanged carries no payload because the
             * handler already holds the color it stands for.
             */
            sealed interface Event : UiEvent {
                data object OnColorChanged : Event
            }
        }
    }
}

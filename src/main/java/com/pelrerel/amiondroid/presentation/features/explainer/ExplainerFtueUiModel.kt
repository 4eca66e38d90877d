/*
 * Describes an explainer as either Hidden, with no data, or Displayed with its texts, two drawable
 * resource IDs and a handler for its dismiss event.
 */
package com.pelrerel.amiondroid.presentation.features.explainer

import androidx.annotation.DrawableRes
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

sealed interface ExplainerFtueUiModel : UiModel {
    data object Hidden : ExplainerFtueUiModel
    data class Displayed(
        val title: String,
        val description: String,
        val additionalInfo: String,
        val buttonText: String,
        @DrawableRes val iconRes: Int,
        @DrawableRes val imageRes: Int,
        val eventHandler: EventHandler<Event>
    ) : ExplainerFtueUiModel {

        sealed interface Event : UiEvent {
            data object OnDismiss : Event
        }
    }
}

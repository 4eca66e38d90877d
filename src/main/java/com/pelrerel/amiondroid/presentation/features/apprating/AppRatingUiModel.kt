/*
 * Holds the text, selected rating and event handler that an app rating screen renders, plus the
 * events that screen reports back through that handler.
 */
package com.pelrerel.amiondroid.presentation.features.apprating

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

data class AppRatingUiModel(
    val title: String,
    val description: String,
    val positiveButtonText: String,
    val selectedRating: Rating,
    val eventHandler: EventHandler<Event>,
) : UiModel {

    /**
     * Sealed, so a when over these cases can be exhaustive; the cases cover user actions and
     * reports that parts of the screen were shown.
     */
    sealed interface Event : UiEvent {
        data object OnAppRatingScreenShown : Event

        data class OnRatingShown(
            val rating: Rating
        ) : Event

        data class OnRatingSelected(
            val selectedRating: Rating
        ) : Event

        data object OnNegativeButtonClicked : Event

        data object OnPositiveButtonClicked : Event

        data object OnActionButtonsShown : Event
    }
}

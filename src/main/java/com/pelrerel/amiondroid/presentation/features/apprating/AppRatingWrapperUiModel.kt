/*
 * Describes the app-rating wrapper UI as one of two states, hidden or displayed.
 */
package com.pelrerel.amiondroid.presentation.features.apprating

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

sealed interface AppRatingWrapperUiModel: UiModel {

    data object Hidden: AppRatingWrapperUiModel
    /**
     * Only this state carries an event handler, so a show-rating event can be sent only while it
     * is displayed.
     */
    data class Displayed(val eventHandler: EventHandler<Event>): AppRatingWrapperUiModel {

        sealed interface Event: UiEvent {
            data object OnShowAppRating: Event
        }
    }
}

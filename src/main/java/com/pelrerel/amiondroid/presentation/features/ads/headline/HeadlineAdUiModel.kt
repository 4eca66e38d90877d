/*
 * Lists the headline ad's UI states: Loading and Nothing carry no content, while Data carries the
 * display strings and a handler for its two events.
 */
package com.pelrerel.amiondroid.presentation.features.ads.headline

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

sealed interface HeadlineAdUiModel : UiModel {
    data object Loading : HeadlineAdUiModel

    data object Nothing : HeadlineAdUiModel

    data class Data(
        val headlineAdContent: String,
        val headlineSponsoredText: String,
        val eventHandler: EventHandler<Event>,
    ) : HeadlineAdUiModel {
        /**
         * The presenter tracks OnHeadlineAdShown, and on OnHeadlineAdTapped it both tracks the tap
         * and navigates to the fullscreen ad.
         */
        sealed interface Event : UiEvent {
            data object OnHeadlineAdShown : Event
            data object OnHeadlineAdTapped : Event
        }
    }
}

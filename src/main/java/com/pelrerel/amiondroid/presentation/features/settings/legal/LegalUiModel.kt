/*
 * Models the legal screen as Loading or Data. Data carries the do-not-sell flag and a handler for
 * the four user actions declared under Event.
 */
package com.pelrerel.amiondroid.presentation.features.settings.legal

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

sealed interface LegalUiModel : UiModel {
    data class Data(
        val doNotSellMyInfo: Boolean,
        val events: EventHandler<Event>,
    ) : LegalUiModel {
        sealed interface Event : UiEvent {
            data object OnPrivacyPolicy : Event

            data object OnTermsOfService : Event

            data object OnDoNotSellMyInfo : Event

            data object OnBack : Event
        }
    }

    /**
     * Returned until a profile result has loaded successfully.
     */
    data object Loading : LegalUiModel
}

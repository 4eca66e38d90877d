/*
 * Defines each state the coworker list can show: hidden, loading, empty, no results for a query,
 * or a page of search results. The UI sends actions back only through the event handlers held by
 * the results and by each row.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.conversation.participants.list

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel
import com.pelrerel.amiondroid.presentation.features.messaging.ParticipantUiModel

sealed interface CoworkersUiModel : UiModel {

    data object Hidden : CoworkersUiModel

    data object Loading : CoworkersUiModel

    data object Empty : CoworkersUiModel

    data class NoResults(
        val query: String
    ) : CoworkersUiModel

    data class SearchResults(
        val loadingNextPage: Boolean,
        val coworkers: List<Coworker>,
        val eventHandler: EventHandler<Event>
    ) : CoworkersUiModel {
        sealed interface Event : UiEvent {
            data object OnLoadMore : Event
        }

        /**
         * OnCoworkerClicked carries no data, so each row's own handler is what ties a click to
         * this participant.
         */
        data class Coworker(
            val participant: ParticipantUiModel,
            val eventHandler: EventHandler<Event>
        ) {
            sealed interface Event : UiEvent {
                data object OnCoworkerClicked : Event
            }
        }
    }
}

/*
 * Defines the states a ClaimScheduleFtuePresenter can expose: a Loading placeholder and two
 * content variants. Both StandAlone and Ftue carry a toolbar model, a search-results model and an
 * event handler, and StandAlone adds a department selector. UI actions return through the Event
 * hierarchy, which Ftue extends with OnSkip.
 */
package com.pelrerel.amiondroid.presentation.features.configuration.onboarding.schedules.claim

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel
import com.pelrerel.amiondroid.presentation.features.staffSearch.StaffSearchResultsUiModel
import com.pelrerel.amiondroid.presentation.features.staffSearch.departmentSelector.DepartmentSelectorUiModel
import com.pelrerel.amiondroid.presentation.features.staffSearch.toolbar.SearchToolbarUiModel

sealed interface ClaimScheduleFtueUiModel : UiModel {
    /**
     * Loading has no fields, so every Loading state is one shared object.
     */
    data object Loading : ClaimScheduleFtueUiModel

    data class StandAlone(
        val toolbarUiModel: SearchToolbarUiModel,
        val departmentSelectorUiModel: DepartmentSelectorUiModel,
        val searchResultsUiModel: StaffSearchResultsUiModel,
        val eventHandler: EventHandler<Event>
    ) : ClaimScheduleFtueUiModel

    /**
     * Ftue has no department selector, and its handler is typed to the outer Event, so it accepts
     * OnTrackScreen as well as OnSkip.
     */
    data class Ftue(
        val toolbarUiModel: SearchToolbarUiModel,
        val searchResultsUiModel: StaffSearchResultsUiModel,
        val eventHandler: EventHandler<ClaimScheduleFtueUiModel.Event>
    ) : ClaimScheduleFtueUiModel {
        /**
         * Extending the outer Event lets OnSkip pass through any EventHandler typed to
         * ClaimScheduleFtueUiModel.Event.
         */
        sealed interface Event : ClaimScheduleFtueUiModel.Event {
            data object OnSkip : Event
        }
    }

    sealed interface Event : UiEvent {
        data object OnTrackScreen : Event
    }
}

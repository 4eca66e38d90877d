/*
 * Models the follow-schedules screen as either a loading placeholder or a data state built from a
 * toolbar, an optional department selector, staff search results and an action button. User
 * actions go back through EventHandler instances at two levels: the screen-level handler receives
 * the tracking event, while the AddSchedules button holds its own handler for its tap.
 */
package com.pelrerel.amiondroid.presentation.features.configuration.onboarding.schedules.follow

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel
import com.pelrerel.amiondroid.presentation.features.staffSearch.StaffSearchResultsUiModel
import com.pelrerel.amiondroid.presentation.features.staffSearch.departmentSelector.DepartmentSelectorUiModel
import com.pelrerel.amiondroid.presentation.features.staffSearch.toolbar.SearchToolbarUiModel

sealed interface FollowSchedulesUiModel : UiModel {

    data object Loading : FollowSchedulesUiModel

    data class Data(
        val toolbar: SearchToolbarUiModel,
        val departmentSelector: DepartmentSelectorUiModel?,
        val searchResultsUiModel: StaffSearchResultsUiModel,
        val actionButton: ActionButton,
        val eventHandler: EventHandler<Event>,
    ) : FollowSchedulesUiModel {

        sealed interface ActionButton : UiModel {

            data class AddSchedules(
                val label: String,
                val eventHandler: EventHandler<Event>,
            ) : ActionButton {

                sealed interface Event : UiEvent {
                    data object OnAddSchedules : Event
                }
            }

            /**
             * Within ActionButton and its nested scopes, the name Nothing refers to this object
             * rather than Kotlin's built-in Nothing type.
             */
            data object Nothing : ActionButton
        }

        sealed interface Event : UiEvent {
            data object OnTrackScreen : Event
        }
    }
}

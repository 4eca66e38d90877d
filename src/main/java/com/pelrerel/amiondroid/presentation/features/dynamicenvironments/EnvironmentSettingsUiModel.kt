/*
 * Describes the environment settings screen state, with two implementations declared here: a
 * fieldless Loading placeholder and a Data snapshot. Data holds the query, search results, header
 * and flags. The screen, its header and each result item each carry an EventHandler typed to their
 * own Event interface, so user actions go back through whichever handler the producer supplied.
 */
package com.pelrerel.amiondroid.presentation.features.dynamicenvironments

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.Environment
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

interface EnvironmentSettingsUiModel : UiModel {
    /**
     * All fields are vals, so a changed screen state means building a new Data, typically via
     * copy.
     */
    data class Data(
        val isApplyButtonEnabled: Boolean,
        val query: String,
        val searchResults: SearchResults,
        val header: HeaderUiModel,
        val showQAEnvironmentIndicator: Boolean,
        val eventHandler: EventHandler<Event>,
    ) : EnvironmentSettingsUiModel {

        interface Event : UiEvent {
            data class OnQueryChanged(val text: String) : Event

            data object OnBack : Event

            data object OnEnvironmentChangedDialogClicked : Event

            data object ApplyChangesClicked : Event
        }

        /**
         * The header's handler and Event type are separate from the screen's, so header actions
         * are routed independently.
         */
        data class HeaderUiModel(
            val name: String,
            val isQAIndicatorEnabled: Boolean,
            val eventHandler: EventHandler<Event>,
        ) {

            interface Event : UiEvent {
                data object OnEditEnvironmentHostClicked : Event

                data class QAIndicatorChecked(val enabled: Boolean) : Event
            }
        }

        interface SearchResults : UiModel {
            data class NoResults(val noResultsText: String) : SearchResults

            data class Results(val environments: List<EnvironmentItemUiModel>) : SearchResults {

                /**
                 * OnEnvironmentSelected has no payload, so the handler bound to each item must
                 * identify which environment was chosen.
                 */
                data class EnvironmentItemUiModel(
                    val environment: Environment,
                    val selected: Boolean,
                    val eventHandler: EventHandler<Event>,
                ) {

                    interface Event : UiEvent {
                        data object OnEnvironmentSelected : Event
                    }
                }
            }
        }
    }

    /**
     * Loading has no fields, so it offers no handler for events.
     */
    data object Loading : EnvironmentSettingsUiModel
}

/*
 * Describes the environment editor screen state: Loading while data is missing, or Data holding
 * the environment name and one row per host. Each row carries its own event handler, which sends
 * clicks back to the presenter.
 */
package com.pelrerel.amiondroid.presentation.features.dynamicenvironments.editor

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DoxEndpoint
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

sealed interface EnvironmentEditorUiModel : UiModel {

    data object Loading : EnvironmentEditorUiModel
    data class Data(
        val environmentName: String,
        val hosts: List<HostUiModel>,
        val eventHandler: EventHandler<Event>,
    ) : EnvironmentEditorUiModel {
        sealed interface Event : UiEvent {
            data object OnBack : Event
            data object OnEditHostUpdated : Event
        }

        data class HostUiModel(
            val endpointType: DoxEndpoint,
            val name: String,
            val originalUrl: String,
            val url: String,
            val eventHandler: EventHandler<Event>,
        ) {
            /**
             * Computed once at construction; for example, originalUrl "a" with url "b" gives true,
             * and equal strings give false.
             */
            val edited: Boolean = originalUrl != url

            sealed interface Event : UiEvent {
                data object OnEditHostClicked : Event
            }
        }
    }
}

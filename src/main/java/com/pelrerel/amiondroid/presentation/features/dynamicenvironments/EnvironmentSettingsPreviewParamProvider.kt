/*
 * Supplies Compose preview states for the environment settings screen: a loading state, a data
 * state with a query and no results, and a data state listing two environments with the apply
 * button disabled. Every event handler is an empty lambda, so interacting with a preview does
 * nothing.
 */
package com.pelrerel.amiondroid.presentation.features.dynamicenvironments

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DynamicEnvironment
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.Production
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler

class EnvironmentSettingsPreviewParamProvider : PreviewParameterProvider<EnvironmentSettingsUiModel> {
    /**
     * Builds a fresh Data state on each call so the variants can derive from it with copy; it
     * shows the no-results message, and its header names Production with the QA indicator off.
     */
    private fun baseDataState(): EnvironmentSettingsUiModel.Data =
            EnvironmentSettingsUiModel.Data(
                isApplyButtonEnabled = true,
                query = "test",
                searchResults = EnvironmentSettingsUiModel.Data.SearchResults.NoResults(
                    "No results"
                ),
                header = EnvironmentSettingsUiModel.Data.HeaderUiModel(
                    name = "Production",
                    isQAIndicatorEnabled = false,
                    eventHandler = EventHandler {}
                ),
                showQAEnvironmentIndicator = false,
                eventHandler = EventHandler {}
            )

    /**
     * The getter runs on each access and yields three states in order; the third changes only
     * isApplyButtonEnabled and searchResults, keeping query and header from the base, and marks
     * Production selected over a QA DynamicEnvironment with id 1.
     */
    override val values: Sequence<EnvironmentSettingsUiModel>
        get() = sequenceOf(
            EnvironmentSettingsUiModel.Loading,
            baseDataState(),
            baseDataState().copy(
                isApplyButtonEnabled = false,
                searchResults = EnvironmentSettingsUiModel.Data.SearchResults.Results(
                    listOf(
                        EnvironmentSettingsUiModel.Data.SearchResults.Results.EnvironmentItemUiModel(
                            environment = Production,
                            selected = true,
                            eventHandler = EventHandler { }
                        ),
                        EnvironmentSettingsUiModel.Data.SearchResults.Results.EnvironmentItemUiModel(
                            environment = DynamicEnvironment(id = 1, _name = "QA"),
                            selected = false,
                            eventHandler = EventHandler { }
                        )
                    )
                )
            )
        )
}

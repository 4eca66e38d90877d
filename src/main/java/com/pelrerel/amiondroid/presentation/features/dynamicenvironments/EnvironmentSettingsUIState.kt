/*
 * Immutable screen state for picking an environment; its two derived properties are computed at
 * construction, so each copy recomputes them.
 */
package com.pelrerel.amiondroid.presentation.features.dynamicenvironments

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.Environment
import com.pelrerel.amiondroid.presentation.bases.UiState

data class EnvironmentSettingsUIState(
    val isLoading: Boolean = true,
    val current: Environment? = null,
    val noResultsText: String = "",
    val showQaIndicator: Boolean = false,
    val isApplyButtonEnabled: Boolean = false,
    val environmentsListUiModel: EnvironmentsListUiModel = EnvironmentsListUiModel()
) : UiState {

    val currentName: String = current?.name.orEmpty()

    /**
     * True only when loading has finished and the item list is empty.
     */
    val showNoResults: Boolean = !isLoading && environmentsListUiModel.itemUiModels.isEmpty()
}

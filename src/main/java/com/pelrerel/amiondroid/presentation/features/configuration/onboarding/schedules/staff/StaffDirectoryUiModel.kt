/*
 * Models the staff directory screen as either Loading or Data, which holds the toolbar, department
 * selector and search results.
 */
package com.pelrerel.amiondroid.presentation.features.configuration.onboarding.schedules.staff

import com.pelrerel.amiondroid.presentation.compose.bases.UiModel
import com.pelrerel.amiondroid.presentation.features.staffSearch.StaffSearchResultsUiModel
import com.pelrerel.amiondroid.presentation.features.staffSearch.departmentSelector.DepartmentSelectorUiModel
import com.pelrerel.amiondroid.presentation.features.staffSearch.toolbar.SearchToolbarUiModel

sealed interface StaffDirectoryUiModel : UiModel {
    data object Loading : StaffDirectoryUiModel

    /**
     * All three parts are required, so Data exists only once every child model is available.
     */
    data class Data(
        val toolbar: SearchToolbarUiModel,
        val departmentSelector: DepartmentSelectorUiModel,
        val searchResultsUiModel: StaffSearchResultsUiModel,
    ) : StaffDirectoryUiModel
}

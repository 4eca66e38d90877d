/*
 * Declares what the staff search results presenter receives: a navigator, the logged-in account,
 * an optional department, the search text and a composable that maps staff data to row models.
 */
package com.pelrerel.amiondroid.presentation.features.staffSearch

import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.domain.features.account.entities.AccountDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.StaffDataModel
import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

interface StaffSearchResultsPresenter : Presenter<StaffSearchResultsUiModel, StaffSearchResultsPresenter.Params> {
    data class Params(
        val navigator: DestinationsNavigator,
        val login: AccountDataModel,
        val selectedDepartmentUsername: String?,
        val input: String,
        val staffResultProvider: @Composable (
            dataModel: StaffDataModel,
        ) -> StaffSearchResultUiModel,
    ) {
        /**
         * When a department is selected, its username is used. When it is null, the logged-in
         * account's own username is used instead.
         */
        val accountUsername = selectedDepartmentUsername ?: login.username
    }
}

/*
 * Declares the presenter contract that maps a navigator, a login account and an optional
 * pre-chosen department username to a department selector UI model.
 */
package com.pelrerel.amiondroid.presentation.features.staffSearch.departmentSelector

import com.pelrerel.amiondroid.domain.features.account.entities.AccountDataModel
import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

interface DepartmentSelectorPresenter : Presenter<DepartmentSelectorUiModel, DepartmentSelectorPresenter.Params> {
    /**
     * A null preSelectedDepartmentUsername means nothing starts selected.
     */
    data class Params(val navigator: DestinationsNavigator, val login: AccountDataModel, val preSelectedDepartmentUsername: String? = null)
}

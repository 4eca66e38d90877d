/*
 * Presenter contract that yields an AccountsUiModel and is given Params holding a
 * DestinationsNavigator.
 */
package com.pelrerel.amiondroid.presentation.features.settings.account

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

interface AccountsPresenter : Presenter<AccountsUiModel, AccountsPresenter.Params> {
    data class Params(
        val navigator: DestinationsNavigator
    )
}

/*
 * Declares the presenter contract for the account selector, whose only input Params carries the
 * navigator used to leave the screen.
 */
package com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.accountselector

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

interface LoginAccountSelectorPresenter : Presenter<LoginAccountSelectorUiModel, LoginAccountSelectorPresenter.Params> {

    data class Params(
        val navigator: DestinationsNavigator
    )
}

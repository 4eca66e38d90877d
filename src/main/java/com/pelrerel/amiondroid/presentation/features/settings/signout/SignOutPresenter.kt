/*
 * Declares the sign-out dialog's presenter contract, whose Params carry the navigator the
 * implementation pops for either choice.
 */
package com.pelrerel.amiondroid.presentation.features.settings.signout

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

interface SignOutPresenter : Presenter<SignOutUiModel, SignOutPresenter.Params> {

    data class Params(val navigator: DestinationsNavigator)
}

/*
 * Declares a presenter contract that yields SelectLoginFtueUiModel from Params, which supply a
 * destinations navigator and an Android Context.
 */
package com.pelrerel.amiondroid.presentation.features.configuration.onboarding.logins

import android.content.Context
import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

interface SelectLoginFtuePresenter : Presenter<SelectLoginFtueUiModel, SelectLoginFtuePresenter.Params> {
    data class Params(
        val navigator: DestinationsNavigator,
        val context: Context,
    )
}

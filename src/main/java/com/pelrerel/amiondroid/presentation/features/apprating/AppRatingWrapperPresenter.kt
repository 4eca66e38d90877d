/*
 * Declares a presenter that builds an AppRatingWrapperUiModel from Params, which carry the
 * navigator the implementation uses to change screens.
 */
package com.pelrerel.amiondroid.presentation.features.apprating

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

interface AppRatingWrapperPresenter :
    Presenter<AppRatingWrapperUiModel, AppRatingWrapperPresenter.Params> {

    data class Params(
        val navigator: DestinationsNavigator,
    )
}

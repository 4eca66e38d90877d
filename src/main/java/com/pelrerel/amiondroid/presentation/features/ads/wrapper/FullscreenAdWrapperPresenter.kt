/*
 * Presenter contract for the ad wrapper: given the screen's navigator, it returns a UI model
 * holding the event handler.
 */
package com.pelrerel.amiondroid.presentation.features.ads.wrapper

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

interface FullscreenAdWrapperPresenter :
    Presenter<FullscreenAdWrapperUiModel, FullscreenAdWrapperPresenter.Params> {

    data class Params(
        val navigator: DestinationsNavigator
    )
}

/*
 * Declares the contract for a presenter that turns Params into a hidden or displayed what's-new
 * wrapper model.
 */
package com.pelrerel.amiondroid.presentation.features.whatsnew

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

interface WhatsNewWrapperPresenter :
    Presenter<WhatsNewWrapperUiModel, WhatsNewWrapperPresenter.Params> {
    /**
     * Carries the navigator that the displayed model's handler uses.
     */
    data class Params(val navigator: DestinationsNavigator)
}

/*
 * Declares the presenter contract for the web view screen, which turns the screen's Params into an
 * AmionWebViewUiModel.
 */
package com.pelrerel.amiondroid.presentation.features.doxwebview

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

interface AmionWebViewPresenter : Presenter<AmionWebViewUiModel, AmionWebViewPresenter.Params> {

    /**
     * Carries the navigator along with the title, URI and JavaScript that the screen received.
     */
    data class Params(
        val navigator: DestinationsNavigator,
        val title: String,
        val uri: String,
        val injectedJavascript: String
    )
}

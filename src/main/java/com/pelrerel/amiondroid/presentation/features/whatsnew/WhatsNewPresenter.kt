/*
 * Presenter contract for the what's-new screen: present takes a Params holding the navigator and
 * returns a WhatsNewUiModel.
 */
package com.pelrerel.amiondroid.presentation.features.whatsnew

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

interface WhatsNewPresenter :
    Presenter<WhatsNewUiModel, WhatsNewPresenter.Params> {
        data class Params(
            val navigator: DestinationsNavigator,
        )
}

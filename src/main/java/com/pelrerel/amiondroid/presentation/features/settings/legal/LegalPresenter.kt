package com.pelrerel.amiondroid.presentation.features.settings.legal

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Takes the navigator as a parameter so the presenter can act on back and link events.
 */
interface LegalPresenter : Presenter<LegalUiModel, LegalPresenter.Params> {
    data class Params(
        val navigator: DestinationsNavigator
    )
}

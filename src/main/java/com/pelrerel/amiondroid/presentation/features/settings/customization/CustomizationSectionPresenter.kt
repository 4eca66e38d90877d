/*
 * Declares the presenter contract that yields a CustomizationSectionUiModel, with Params carrying
 * a DestinationsNavigator.
 */
package com.pelrerel.amiondroid.presentation.features.settings.customization

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

interface CustomizationSectionPresenter :
    Presenter<CustomizationSectionUiModel, CustomizationSectionPresenter.Params> {
    data class Params(val navigator: DestinationsNavigator)
}

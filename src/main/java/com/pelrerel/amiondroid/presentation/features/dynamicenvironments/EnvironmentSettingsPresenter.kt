/*
 * Declares the presenter contract for the environment settings screen, whose Params carry only a
 * DestinationsNavigator.
 */
package com.pelrerel.amiondroid.presentation.features.dynamicenvironments

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

interface EnvironmentSettingsPresenter : Presenter<EnvironmentSettingsUiModel, EnvironmentSettingsPresenter.Params> {
    data class Params(
        val navigator: DestinationsNavigator
    )
}

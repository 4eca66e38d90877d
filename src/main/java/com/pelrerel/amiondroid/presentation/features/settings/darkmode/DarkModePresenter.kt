/*
 * Defines the dark mode presenter contract: a Presenter that builds a DarkModeUiModel from Params
 * holding the navigator and both dark mode flags.
 */
package com.pelrerel.amiondroid.presentation.features.settings.darkmode

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

interface DarkModePresenter : Presenter<DarkModeUiModel, DarkModePresenter.Params> {
    data class Params(
        val navigator: DestinationsNavigator,
        val followSystemDarkMode: Boolean,
        val userSettingDarkMode: Boolean,
    )
}

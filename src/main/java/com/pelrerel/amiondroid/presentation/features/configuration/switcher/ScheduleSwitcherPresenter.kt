/*
 * Declares the presenter contract for the schedule switcher screen, which yields a
 * ScheduleSwitcherUiModel from Params carrying a navigator.
 */
package com.pelrerel.amiondroid.presentation.features.configuration.switcher

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

private const val MAX_RECENT_SCHEDULES = 5

interface ScheduleSwitcherPresenter : Presenter<ScheduleSwitcherUiModel, ScheduleSwitcherPresenter.Params> {
    data class Params(val navigator: DestinationsNavigator)
}

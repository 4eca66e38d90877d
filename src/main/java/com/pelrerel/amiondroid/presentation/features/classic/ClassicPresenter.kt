/*
 * Defines the presenter contract for the classic screen, which turns Params holding a navigator
 * and analytics into a ClassicUiModel for the screen to render.
 */
package com.pelrerel.amiondroid.presentation.features.classic

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.pelrerel.amiondroid.tracker.analytics.Analytics
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

interface ClassicPresenter : Presenter<ClassicUiModel, ClassicPresenter.Params> {
    data class Params(
        val navigator: DestinationsNavigator,
        val analytics: Analytics,
    )
}

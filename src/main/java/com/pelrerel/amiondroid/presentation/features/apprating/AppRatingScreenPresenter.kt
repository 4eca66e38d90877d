package com.pelrerel.amiondroid.presentation.features.apprating

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.pelrerel.amiondroid.tracker.analytics.Analytics
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * [Presenter] for the App Rating Screen.
 *
 * The correspondent screen is responsible for presenting a method for the user
 * to give their rating and/or feedback about the app.
 */
interface AppRatingScreenPresenter : Presenter<AppRatingUiModel, AppRatingScreenPresenter.Params> {

    /**
     * Both values are supplied per call to present, so navigation and analytics come from the
     * caller's screen rather than from injected dependencies.
     */
    data class Params(
        val navigator: DestinationsNavigator,
        val analytics: Analytics,
    )
}

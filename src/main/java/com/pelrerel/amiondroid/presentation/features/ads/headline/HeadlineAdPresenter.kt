/*
 * Declares the headline ad presenter, typed on HeadlineAdUiModel and on Params, which hands it the
 * navigator and the analytics tracker.
 */
package com.pelrerel.amiondroid.presentation.features.ads.headline

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.pelrerel.amiondroid.tracker.analytics.Analytics
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

interface HeadlineAdPresenter : Presenter<HeadlineAdUiModel, HeadlineAdPresenter.Params> {
    data class Params(val navigator: DestinationsNavigator, val analytics: Analytics)
}

/*
 * Specializes the generic Presenter for fullscreen ads, with FullscreenAdUiModel as the model type
 * and Params as the parameter type. Params groups the ad, a navigator and an analytics tracker
 * into one value.
 */
package com.pelrerel.amiondroid.presentation.features.ads

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.pelrerel.amiondroid.presentation.features.ads.wrapper.FullscreenAd
import com.pelrerel.amiondroid.tracker.analytics.Analytics
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

interface FullscreenAdPresenter : Presenter<FullscreenAdUiModel, FullscreenAdPresenter.Params> {

    data class Params(
            val ad: FullscreenAd,
            val navigator: DestinationsNavigator,
            val analytics: Analytics
    )
}

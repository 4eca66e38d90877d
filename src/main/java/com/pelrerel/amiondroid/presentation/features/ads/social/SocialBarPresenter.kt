/*
 * Declares the social bar's presenter contract, which produces a SocialBarUiModel from Params
 * holding the fullscreen ad and an analytics tracker.
 */
package com.pelrerel.amiondroid.presentation.features.ads.social

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.pelrerel.amiondroid.presentation.features.ads.wrapper.FullscreenAd
import com.pelrerel.amiondroid.tracker.analytics.Analytics

interface SocialBarPresenter : Presenter<SocialBarUiModel, SocialBarPresenter.Params> {
  data class Params(
    val ad: FullscreenAd,
    val analytics: Analytics
  )
}

/*
 * Defines the presenter contract for an ad's social bar, which builds a SocialBarUiModel from
 * Params pairing the event-emitting screen with the ad.
 */
package com.pelrerel.amiondroid.presentation.features.social

import com.pelrerel.amiondroid.domain.features.ads.entities.AdsDataModel
import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.pelrerel.amiondroid.presentation.compose.bases.Screen
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent

interface SocialBarPresenter : Presenter<SocialBarUiModel, SocialBarPresenter.Params> {
    data class Params(val screen: Screen<UiEvent>, val ad: AdsDataModel)
}

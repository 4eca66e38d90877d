/*
 * Declares the presenter contract for the PRA screen. Its Params carry the navigator and the
 * analytics object that the headline ad presenter needs.
 */
package com.pelrerel.amiondroid.presentation.features.pra

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.pelrerel.amiondroid.tracker.analytics.Analytics
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

interface PRAPresenter : Presenter<PRAUiModel, PRAPresenter.Params> {
  data class Params(val navigator: DestinationsNavigator, val analytics: Analytics)
}

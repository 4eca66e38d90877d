/*
 * Builds the PRA UI model by passing the navigator and analytics to HeadlineAdPresenter. It also
 * starts the session-end check when the screen enters composition.
 */
package com.pelrerel.amiondroid.presentation.features.pra

import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.features.ads.headline.HeadlineAdPresenter
import org.koin.core.annotation.Factory
import androidx.compose.runtime.LaunchedEffect

/**
 * Koin makes a new instance for each injection, but the PRAHelper it receives is one shared
 * instance, so its hasChecked flag outlives each screen.
 */
@Factory
class PRAPresenterImpl(
  private val headlineAdPresenter: HeadlineAdPresenter,
  private val praHelper: PRAHelper
) : PRAPresenter {

  @Composable
  override fun present(params: PRAPresenter.Params): PRAUiModel {
    // Because the key is Unit, this effect runs once each time the screen enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) { praHelper.checkShouldEndSession() }

    return PRAUiModel(
      headlineAd = headlineAdPresenter.present(
        HeadlineAdPresenter.Params(
          navigator = params.navigator,
          analytics = params.analytics
        )
      )
    )
  }
}

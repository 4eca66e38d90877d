/*
 * Wraps a destination's screen so that each ON_RESUME lifecycle event sends an ad check to a
 * presenter taken from Koin. The screen itself is then drawn unchanged.
 */
package com.pelrerel.amiondroid.presentation.features.ads.wrapper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import com.pelrerel.amiondroid.presentation.compose.utils.LifecycleEffect
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.wrapper.DestinationWrapper
import org.koin.compose.currentKoinScope

/**
 * DestinationWrapper that evaluates [FullscreenAdWrapperPresenter] on device resume.
 */
object FullscreenAdWrapper : DestinationWrapper {
    @Composable
    override fun <T> DestinationScope<T>.Wrap(screenContent: @Composable () -> Unit) {
        val koinScope = currentKoinScope()
        // The presenter is kept across recompositions and is fetched again only when the Koin
        // scope changes.
        val presenter = remember(null, koinScope) { koinScope.get<FullscreenAdWrapperPresenter>() }
        // The navigator passed in is the one for this destination, so any ad screen opens from the
        // current screen.
        val uiModel = presenter.present(
            FullscreenAdWrapperPresenter.Params(
                navigator = destinationsNavigator
            )
        )

        // Evaluate for ad on device resume.
        LifecycleEffect { event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                uiModel.eventHandler.handle(FullscreenAdWrapperUiModel.Event.OnCheckForAd)
            }
        }

        // The ad check adds no layout; the wrapped screen is drawn as is.
        screenContent()
    }
}

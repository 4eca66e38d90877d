/*
 * Handles the ad check by launching a coroutine tied to the composition. It opens the fullscreen
 * ad screen only for a signed-in user when an ad is available. Koin builds a new instance on each
 * request.
 */
package com.pelrerel.amiondroid.presentation.features.ads.wrapper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.features.ads.usecases.FetchTopAmionAdUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.IsAuthenticatedUseCase
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.destinations.FullscreenAdScreenDestination
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

@Factory
class FullscreenAdWrapperPresenterImpl(
    private val isAuthenticatedUseCase: IsAuthenticatedUseCase,
    private val fetchTopAmionAdUseCase: FetchTopAmionAdUseCase
) : FullscreenAdWrapperPresenter {
    @Composable
    override fun present(params: FullscreenAdWrapperPresenter.Params): FullscreenAdWrapperUiModel {
        // This scope is cancelled when the wrapper leaves composition, which stops any check still
        // pending.
        val scope = rememberCoroutineScope()

        val handler = EventHandler<FullscreenAdWrapperUiModel.Event> { event ->
            when (event) {
                FullscreenAdWrapperUiModel.Event.OnCheckForAd -> scope.launch {
                    // A failed sign-in check counts as signed out, so no ad is fetched.
                    val isAuthenticated = isAuthenticatedUseCase().getOrDefault(false)
                    if (!isAuthenticated) {
                        return@launch
                    }

                    // A failed or empty fetch leaves the user on the current screen.
                    fetchTopAmionAdUseCase().getOrNull()?.let { ad ->
                        params.navigator.navigate(FullscreenAdScreenDestination(FullscreenAd.create(ad)))
                    }
                }
            }
        }

        return FullscreenAdWrapperUiModel(
            eventHandler = handler
        )
    }
}

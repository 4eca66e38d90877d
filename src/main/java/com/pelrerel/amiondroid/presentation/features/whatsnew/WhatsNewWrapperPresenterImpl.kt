/*
 * Decides whether to show the what's-new screen and builds the matching wrapper model. When the
 * screen should be shown, the model's handler opens that screen.
 */
package com.pelrerel.amiondroid.presentation.features.whatsnew

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.features.whatsnew.usecases.ShowWhatsNewScreenUseCase
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.destinations.WhatsNewScreenDestination
import com.ramcosta.composedestinations.navigation.navigate
import org.koin.core.annotation.Factory

/**
 * Koin's Factory creates a new presenter instance for each injection.
 */
@Factory
class WhatsNewWrapperPresenterImpl(private val showWhatsNewScreenUseCase: ShowWhatsNewScreenUseCase) :
    WhatsNewWrapperPresenter {
    @Composable
    override fun present(params: WhatsNewWrapperPresenter.Params): WhatsNewWrapperUiModel {
        // remember keeps the use case result across recompositions, so the check runs only when
        // this call first enters composition. getOrDefault falls back to false, which yields
        // Hidden.
        val shouldDisplay = remember {
            showWhatsNewScreenUseCase().getOrDefault(false)
        }

        return if (shouldDisplay) {
            // This lambda is built anew on each recomposition and captures the current params, so
            // navigation uses the navigator from the latest call.
            WhatsNewWrapperUiModel.Displayed(eventHandler = EventHandler { event ->
                when (event) {
                    WhatsNewWrapperUiModel.Displayed.Event.OnShowWhatsNew -> {
                        params.navigator.navigate(WhatsNewScreenDestination)
                    }
                }
            })
        } else {
            WhatsNewWrapperUiModel.Hidden
        }
    }
}

/*
 * Turns the error type in the params into an error UI model for Compose, each with its own event
 * handler. Both variants ignore OnShown and answer Retry by popping the navigator's back stack;
 * only the generic case logs the throwable.
 */
package com.pelrerel.amiondroid.presentation.features.error

import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.domain.features.logging.logError
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import org.koin.core.annotation.Factory

/**
 * Koin's Factory annotation makes the container build a fresh instance for every injection.
 */
@Factory
class ErrorPresenterImpl : ErrorPresenter {
    @Composable
    override fun present(params: ErrorPresenter.Params): ErrorUiModel {
        // As an expression over the enum, this when must cover every ErrorType value.
        return when (params.type) {
            ErrorType.NoNetwork -> {
                ErrorUiModel.NoNetwork(eventHandler =
                EventHandler { event ->
                    when (event) {
                        is ErrorUiModel.Event.OnShown -> {}
                        is ErrorUiModel.Event.Retry -> {
                            params.navigator.popBackStack()
                        }
                    }
                })
            }

            ErrorType.Generic -> {
                // Runs in the composable body, so it repeats on each recomposition of this branch.
                logError(params.throwable)

                ErrorUiModel.GenericError(eventHandler =
                EventHandler { event ->
                    when (event) {
                        is ErrorUiModel.Event.OnShown -> {

                        }

                        is ErrorUiModel.Event.Retry -> {
                            params.navigator.popBackStack()
                        }
                    }
                })
            }
        }
    }
}

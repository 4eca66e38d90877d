/*
 * Builds the QR code screen's UI model, whose only content is a remembered event handler turning
 * the screen's two events into navigation and a sign-in grant. NotNow just pops the back stack.
 * SignIn also pops it, then shows a processing message, calls the grant use case with the nonce
 * from params, and reports a rate-limit failure and any other failure with different snackbar
 * messages.
 */
package com.pelrerel.amiondroid.presentation.features.qrcode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.pelrerel.amiondroid.domain.bases.errorOrNull
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.session.usecases.GrantQrCodeAccessUseCase
import com.pelrerel.amiondroid.domain.utils.AppScope
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

@Factory
class QrCodePresenterImpl(
    private val appScope: AppScope,
    private val resourceFetcher: ResourceFetcher,
    private val grantQrCodeAccessUseCase: GrantQrCodeAccessUseCase,
) : QrCodePresenter {

    @Composable
    override fun present(params: QrCodePresenter.Params): QrCodeUiModel {
        // Keyed on params and this, so recomposition reuses the same handler; new params give a
        // fresh lambda that captures the new navigator, snackbar state and nonce.
        val handler: EventHandler<QrCodeUiModel.Event> = remember(params, this) {
            EventHandler { event ->
                when (event) {
                    QrCodeUiModel.Event.NotNow -> params.navigator.popBackStack()
                    QrCodeUiModel.Event.SignIn -> {
                        // Runs on the injected appScope, not a composition scope. The screen is
                        // popped first, so every later message goes through the shared snackbar
                        // state instead of this screen.
                        appScope.launch {
                            params.navigator.popBackStack()
                            params.appSnackbarHostState.showSnackbar(
                                message = resourceFetcher.getString(R.string.qr_code_processing)
                            )
                            // showSnackbar only launches the processing message, so the grant
                            // request starts at once; a failure message waits on snackbarHost until
                            // the processing one is dismissed, as showSnackbar would drop it.
                            val result = grantQrCodeAccessUseCase(
                                params = GrantQrCodeAccessUseCase.Params(nonce = params.nonce)
                            )
                            // Failure is checked first: a RateLimitReached failure shows
                            // error_rate_limit, and every other failure shows
                            // generic_error_message.
                            val failure: Failure? = result.errorOrNull()
                            if (failure == null) {
                                result.getOrThrow()
                            } else if (failure is GrantQrCodeAccessUseCase.RateLimitReached) {
                                params.appSnackbarHostState.snackbarHost.showSnackbar(
                                    message = resourceFetcher.getString(R.string.error_rate_limit)
                                )
                            } else {
                                params.appSnackbarHostState.snackbarHost.showSnackbar(
                                    message = resourceFetcher.getString(R.string.generic_error_message)
                                )
                            }
                        }
                    }
                }
            }
        }

        return QrCodeUiModel(
            eventHandler = handler,
        )
    }
}

/*
 * A Koin singleton that wraps one Compose SnackbarHostState and turns messages, domain Failures
 * and web error codes into snackbars. Each show request runs in its own coroutine on AppScope,
 * because showing a snackbar suspends until it is dismissed. A request is dropped when a snackbar
 * is already visible. A no-network failure shows an indefinite snackbar whose action opens the
 * system wireless settings. UI code reaches the instance through LocalAppSnackbarHostState.
 */
package com.pelrerel.amiondroid.presentation.compose.utils

import android.webkit.WebViewClient
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.Stable
import androidx.compose.runtime.staticCompositionLocalOf
import com.pelrerel.amiondroid.domain.bases.usecases.NoNetworkFailure
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.utils.AppScope
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.features.navigation.IntentNavigator
import kotlinx.coroutines.launch
import org.koin.core.annotation.Single

@Single
@Stable
class AppSnackbarHostState internal constructor(
    private val appScope: AppScope,
    internal val resourceFetcher: ResourceFetcher,
    internal val intentNavigator: IntentNavigator,
) {

    /**
     * Every caller shares this state, and a SnackbarHost bound to it draws the messages.
     */
    val snackbarHost = SnackbarHostState()

    fun showSnackbar(
        message: String,
        actionLabel: String? = null,
        duration: SnackbarDuration = SnackbarDuration.Short,
    ) {
        appScope.launch {
            // If a snackbar is already showing, this request is discarded rather than waiting its
            // turn.
            if (!snackbarHost.isShown) {
                snackbarHost.showSnackbar(
                    message = message,
                    actionLabel = actionLabel,
                    withDismissAction = true,
                    duration = duration,
                )
            }
        }
    }

    fun handleFailure(failure: Failure) {
        appScope.launch {
            if (failure is NoNetworkFailure) {
                if (!snackbarHost.isShown) {
                    // The Indefinite duration keeps this coroutine suspended until the user
                    // reacts. Only ActionPerformed leads anywhere; any other dismissal does
                    // nothing.
                    val result = snackbarHost.showSnackbar(
                        message = resourceFetcher.getString(R.string.error_no_internet),
                        actionLabel = resourceFetcher.getString(R.string.error_no_internet_snackbar_cta),
                        duration = SnackbarDuration.Indefinite,
                    )
                    when (result) {
                        SnackbarResult.ActionPerformed -> intentNavigator.openSystemWirelessSettings()
                        else -> Unit
                    }
                }
            } else {
                // This starts a further coroutine, so the outer one finishes at once.
                showSnackbar(
                    message = resourceFetcher.getString(R.string.generic_error_message),
                    duration = SnackbarDuration.Short,
                )
            }
        }
    }

    /**
     * Only the codes listed below produce a snackbar; any other value, null included, is ignored.
     */
    fun handleWebFailure(errorCode: Int?) {
        // Mixes HTTP status codes with WebView error codes
        when(errorCode) {
            // These codes get the no-internet text as a short snackbar with a dismiss action, but
            // without the settings action.
            401, 500, WebViewClient.ERROR_AUTHENTICATION, WebViewClient.ERROR_TIMEOUT ->
                appScope.launch {
                    showSnackbar(resourceFetcher.getString(R.string.error_no_internet))
                }
            // A host-lookup error is routed as NoNetworkFailure, which gives the indefinite
            // snackbar with the settings action.
            WebViewClient.ERROR_HOST_LOOKUP -> this.handleFailure(NoNetworkFailure)
        }
    }
}

/**
 * Reading this without a provider throws. Because it is static, changing the provided value
 * recomposes the whole subtree.
 */
val LocalAppSnackbarHostState: ProvidableCompositionLocal<AppSnackbarHostState> =
    staticCompositionLocalOf { error("No SnackbarHostState provided") }

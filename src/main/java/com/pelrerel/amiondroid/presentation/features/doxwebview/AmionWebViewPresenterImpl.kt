/*
 * Builds the model for an in-app web page screen from inside composition, so it must be called
 * from a composable. The user agent and the current environment's host are resolved once and
 * remembered. Load progress lives in remembered state. Web view events write to that state, which
 * recomposes and rebuilds the model with a new progress and loading flag. Links to another host go
 * to the URI router instead of the page. A host-lookup error opens the no-network error screen,
 * and back pops the navigator.
 */
package com.pelrerel.amiondroid.presentation.features.doxwebview

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetCurrentEnvironmentUseCase
import com.pelrerel.amiondroid.domain.features.system.usecases.GetHeaderUserAgentUseCase
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.destinations.ErrorScreenDestination
import com.pelrerel.amiondroid.presentation.features.error.ErrorType
import com.pelrerel.amiondroid.presentation.features.generalwebview.GeneralWebViewUiModel
import com.pelrerel.amiondroid.presentation.features.navigation.UriIntentRouter
import org.koin.core.annotation.Factory

/**
 * Koin's factory scope gives each injection its own presenter instance.
 */
@Factory
class AmionWebViewPresenterImpl(
    private val getHeaderUserAgentUseCase: GetHeaderUserAgentUseCase,
    private val currentEnvironmentUseCase: GetCurrentEnvironmentUseCase,
    private val uriIntentRouter: UriIntentRouter,
    private val resourceFetcher: ResourceFetcher,
) : AmionWebViewPresenter {
    /**
     * Runs again on every recomposition triggered by progress writes; title, uri and injected
     * script are passed through unchanged from params.
     */
    @Composable
    override fun present(params: AmionWebViewPresenter.Params): AmionWebViewUiModel {
        // The use case runs only on the first composition of this call site; a failed result
        // becomes null rather than throwing.
        val userAgent = remember { getHeaderUserAgentUseCase.invoke().getOrNull() }
        // Not remembered, so the fallback string is looked up again on each recomposition and sent
        // as the user agent value.
        val userAgentOrError = userAgent ?: resourceFetcher.getString(R.string.user_agent_error)

        // Resolved once like the user agent; a null environment makes the parse below fail and
        // fall back.
        val environment = remember { currentEnvironmentUseCase.invoke().getOrNull() }
        // Falls back to an empty host when the environment or its URL can't be resolved.
        val currentEnvironmentHost = runCatching { Uri.parse(environment?.getDomainUrl()).host!! }.getOrDefault("")

        // Starts at 0 on a scale up to 100, so showLoading is true until the page reports
        // completion.
        var progress by remember { mutableFloatStateOf(0f) }
        return AmionWebViewUiModel(
            title = params.title,
            progress = progress,
            showLoading = progress < 100f,
            generalWebViewUiModel =
                GeneralWebViewUiModel(
                    uri = params.uri,
                    userAgent = userAgentOrError,
                    injectedJavaScript = params.injectedJavascript,
                    urlOverride =
                        GeneralWebViewUiModel.UrlOverride(
                            // Handle all links outside of the current environment host.
                            predicate = remember(currentEnvironmentHost) { { uri: Uri -> uri.host != currentEnvironmentHost } },
                            sideEffect = remember(uriIntentRouter) { uriIntentRouter::route },
                        ),
                    eventHandler =
                        remember(params) {
                            // Keyed on params so a new params instance yields a handler that
                            // captures its navigator; writes to progress go through the remembered
                            // state delegate.
                            EventHandler<GeneralWebViewUiModel.Event> { event ->
                                when (event) {
                                    is GeneralWebViewUiModel.Event.OnProgressChanged -> {
                                        // For example, newProgress 42 gives 42f with loading
                                        // shown, and 100 gives 100f with loading hidden.
                                        progress = event.newProgress.toFloat()
                                    }

                                    is GeneralWebViewUiModel.Event.OnLoaded -> {
                                        // Forces completion so loading hides even if the last
                                        // progress event stopped below 100.
                                        progress = 100f
                                    }

                                    is GeneralWebViewUiModel.Event.OnWebViewError -> {
                                        // -2 is the WebView host lookup failure, i.e. no network
                                        if (event.errorCode == -2) {
                                            // Any other error code is ignored, and the page stays
                                            // as it is.
                                            params.navigator.navigate(ErrorScreenDestination(type = ErrorType.NoNetwork))
                                        }
                                    }

                                    else -> Unit
                                }
                            }
                        },
                ),
            eventHandler =
                remember(params) {
                    // Only OnBack is acted on; the handler is rebuilt when params changes.
                    EventHandler<AmionWebViewUiModel.Event> { event ->
                        if (event == AmionWebViewUiModel.Event.OnBack) {
                            params.navigator.popBackStack()
                        }
                    }
                },
        )
    }
}

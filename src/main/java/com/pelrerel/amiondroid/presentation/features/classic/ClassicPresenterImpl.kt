/*
 * Builds the Compose UI model for the classic web screen from a user agent, the current
 * configuration and a classic URL supplied by use cases. Until both the configuration and the URL
 * are present it returns a Loading model; after that it returns a Data model that wraps a web view
 * model. The refresh, reload and progress values are kept in remembered state. Screen events and
 * web view events change that state, and the resulting recomposition runs present again and
 * produces a fresh model.
 */
package com.pelrerel.amiondroid.presentation.features.classic

import android.net.Uri
import android.webkit.WebViewClient.ERROR_HOST_LOOKUP
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.features.classic.usecases.GetClassicUrlUseCase
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetCurrentConfigurationUseCase
import com.pelrerel.amiondroid.domain.features.system.usecases.GetHeaderUserAgentUseCase
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.destinations.ErrorScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.SettingsScreenDestination
import com.pelrerel.amiondroid.presentation.features.error.ErrorType
import com.pelrerel.amiondroid.presentation.features.generalwebview.GeneralWebViewUiModel
import com.pelrerel.amiondroid.presentation.features.navigation.UriIntentRouter
import com.pelrerel.amiondroid.tracker.analytics.AnalyticsNames
import com.pelrerel.amiondroid.tracker.analytics.Product
import java.net.HttpURLConnection
import org.koin.core.annotation.Factory

@Factory
class ClassicPresenterImpl(
    private val resourceFetcher: ResourceFetcher,
    private val getHeaderUserAgentUseCase: GetHeaderUserAgentUseCase,
    private val getClassicUrlUseCase: GetClassicUrlUseCase,
    private val getCurrentConfigurationUseCase: GetCurrentConfigurationUseCase,
    private val uriIntentRouter: UriIntentRouter
): ClassicPresenter {

    @Composable
    override fun present(params: ClassicPresenter.Params): ClassicUiModel {

        // Remembered, so the user agent use case runs only when this composable first enters
        // composition; a failed result gives null.
        val userAgent by remember {
            mutableStateOf(
                getHeaderUserAgentUseCase().getOrNull()
            )
        }

        // A missing user agent is replaced with the text of a string resource, so the web view
        // always receives a non-null value.
        val headerUserAgent = userAgent ?: resourceFetcher.getString(R.string.user_agent_error)
        var isRefreshing by remember { mutableStateOf(value = false) }
        // Set to true by Reload, by swipe refresh and by an HTTP 401 from the classic host; it is
        // cleared only once page progress passes 90.
        var forceReload by remember { mutableStateOf(false) }
        // Holds the web view's last reported progress on a 0–100 scale and drives the showLoading
        // and refresh-reset decisions.
        val progress = remember { mutableFloatStateOf(0f) }

        val eventHandler = EventHandler<ClassicUiModel.Event> { event ->
            when (event) {
                ClassicUiModel.Event.OnTrackScreen -> params.analytics.trackScreen(
                    product = Product.CLASSIC,
                    screen = AnalyticsNames.main
                )

                ClassicUiModel.Event.Reload -> {
                    forceReload = true
                }

                ClassicUiModel.Event.OnBack -> {
                    params.navigator.popBackStack()
                }

                ClassicUiModel.Event.OnSettingsClicked -> {
                    params.navigator.navigate(SettingsScreenDestination)
                }

                ClassicUiModel.Event.OnSwipeRefresh -> {
                    // Both flags stay true until a progress event above 90 clears them together.
                    isRefreshing = true;forceReload = true
                }
            }
        }

        // If the configuration is not loaded yet, or its result is a failure, the screen shows
        // Loading with an empty title. The when with only an else branch simply binds the non-null
        // configuration.
        when (
            val currentConfiguration =
                getCurrentConfigurationUseCase.launchUseCase().value?.getOrNull() ?: return ClassicUiModel.Loading(eventHandler, "")
        ) {

            // We should have a configuration at this point
            else -> {

                return when (
                    val classicUrl = getClassicUrlUseCase.launchUseCase().value?.getOrNull()
                ) {
                    // When the URL is still unresolved, the screen shows Loading but already uses
                    // the login name as the title; login!! throws if the configuration has no
                    // login.
                    null -> ClassicUiModel.Loading(eventHandler, title = currentConfiguration.login!!.name)

                    else -> {
                        // showLoading stays true until progress reaches 100. At 95, for example,
                        // the refresh flags are already cleared but the spinner still shows.
                        ClassicUiModel.Data(
                            progress = progress.floatValue,
                            isRefreshing = isRefreshing,
                            showLoading = progress.floatValue < 100f,
                            eventHandler = eventHandler,
                            title = currentConfiguration.login!!.name,
                            generalWebViewUiModel = GeneralWebViewUiModel(
                                uri = classicUrl,
                                userAgent = headerUserAgent,
                                eventHandler = EventHandler { event ->
                                    when (event) {
                                        is GeneralWebViewUiModel.Event.OnWebViewError -> {
                                            // Errors are handled only when they come from the same
                                            // host as the classic URL; errors from any other host
                                            // are ignored.
                                            if (event.uri?.host == Uri.parse(classicUrl).host) {
                                                // The error code is narrowed to Int and compared
                                                // against two values; any other code falls through
                                                // and does nothing.
                                                when(event.errorCode?.toInt()) {
                                                    // A 401 from the classic host triggers a forced
                                                    // reload instead of showing an error.
                                                    HttpURLConnection.HTTP_UNAUTHORIZED -> {
                                                        forceReload = true
                                                    }
                                                    // A WebViewClient host-lookup failure is treated as
                                                    // having no network, and the app navigates to the
                                                    // error screen.
                                                    ERROR_HOST_LOOKUP -> {
                                                        params.navigator.navigate(
                                                            ErrorScreenDestination(ErrorType.NoNetwork)
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                        is GeneralWebViewUiModel.Event.OnProgressChanged -> {
                                            // With progress at 91, both flags reset, so the next
                                            // Data model passes forceReload = false and the reload
                                            // is not repeated.
                                            progress.floatValue = event.newProgress.toFloat()
                                            if (progress.floatValue > 90f) {
                                                isRefreshing = false
                                                forceReload = false
                                            }
                                        }
                                        else -> Unit
                                    }
                                },
                                urlOverride = GeneralWebViewUiModel.UrlOverride(
                                    // Matches hosts outside Amion and Pelrerel
                                    { uri: Uri ->
                                        !(uri.host ?: "").contains("amion", false) &&
                                            !(uri.host ?: "").contains("pelrerel", false)
                                    },
                                    uriIntentRouter::route
                                ),
                                forceReload = forceReload
                            )
                        )
                    }
                }
            }
        }
    }
}

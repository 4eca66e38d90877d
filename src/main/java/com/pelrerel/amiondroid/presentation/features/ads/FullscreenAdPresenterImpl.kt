/*
 * Builds the screen model for a fullscreen ad as a Compose presenter, with its loading state and
 * computed values held across recompositions. `present` points a web view at the ad's content URL.
 * Links to the same host stay in the web view, and links to any other host go to the intent
 * router. Web view progress and load events drive the loading indicator. Page analytics from both
 * the event handler and the web message channel go to the caller's analytics. Back events and host
 * lookup failures log a dismiss tap and pop the navigator's back stack.
 */
package com.pelrerel.amiondroid.presentation.features.ads

import android.net.Uri
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.features.system.usecases.GetHeaderUserAgentUseCase
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.features.ads.social.SocialBarPresenter
import com.pelrerel.amiondroid.presentation.features.generalwebview.GeneralWebViewUiModel
import com.pelrerel.amiondroid.presentation.features.generalwebview.WebMessageObject
import com.pelrerel.amiondroid.presentation.features.generalwebview.WebMessagesUiModel
import com.pelrerel.amiondroid.presentation.features.navigation.UriIntentRouter
import com.pelrerel.amiondroid.tracker.analytics.AnalyticsNames
import com.pelrerel.amiondroid.tracker.analytics.Product
import com.pelrerel.amiondroid.presentation.features.generalwebview.WebMessageEvent
import org.koin.core.annotation.Factory

@Factory
internal class FullscreenAdPresenterImpl(
    private val socialBarPresenter: SocialBarPresenter,
    private val resourceFetcher: ResourceFetcher,
    private val uriIntentRouter: UriIntentRouter,
    private val getHeaderUserAgentUseCase: GetHeaderUserAgentUseCase,
) : FullscreenAdPresenter {

    @Composable
    override fun present(params: FullscreenAdPresenter.Params): FullscreenAdUiModel {
        val ad = params.ad
        // `remember` has no keys, so the host comes from the first composition's ad URL, and the
        // link predicate keeps using it even if a later `params.ad` has a different URL.
        val contentHost = remember { Uri.parse(ad.contentUrl).host ?: "" }

        // Starts true and is only set false by `OnLoaded`; nothing here sets it back to true.
        var showLoading by remember { mutableStateOf(true) }
        // Holds progress as a fraction from 0 to 1, not a percentage.
        var loadingProgress by remember { mutableFloatStateOf(0f) }

        // The same remembered map is attached to page analytics and dismiss events, so every event
        // from one screen carries this ad's `uuid`.
        val analyticsExtras = remember {
            mapOf(
                "context" to "amion",
                "ref_source" to "campaigns",
                "ref_type" to "user_targetings",
                "ref_uuid" to ad.uuid,
            )
        }

        // Fetched once; if the use case fails, `getOrNull` yields null and the web view gets the
        // fallback string resource instead.
        val userAgent = remember { getHeaderUserAgentUseCase().getOrNull() }

        // Rebuilt on each recomposition, so every handler lambda reads that composition's
        // `params`.
        val generalWebViewUiModel = GeneralWebViewUiModel(
            webMessagesUiModel = WebMessagesUiModel(
                messages = listOf(
                    WebMessageObject.AnalyticsMessage,
                ),
                eventHandler = EventHandler { event ->
                    when (event) {
                        is WebMessageEvent.AnalyticsMessageEvent -> {
                            // Web-message analytics are sent with no extra properties, unlike the
                            // `HandleAnalytics` events below.
                            params.analytics.trackJsonAnalyticsEvent(
                                json = event.data,
                                properties = emptyMap(),
                            )
                        }
                        else -> Unit
                    }
                },
            ),
            uri = ad.contentUrl,
            userAgent = userAgent ?: resourceFetcher.getString(R.string.user_agent_error),
            settingsCacheMode = 2,
            urlOverride = GeneralWebViewUiModel.UrlOverride(
                predicate = { it.host != contentHost },
            ) { uri ->
                uriIntentRouter.route(uri)
            },
            eventHandler = EventHandler { event ->
                when (event) {
                    is GeneralWebViewUiModel.Event.OnProgressChanged -> {
                        // Scales the 0 to 100 progress value to a fraction, for example 45 becomes
                        // 0.45.
                        loadingProgress = event.newProgress.toFloat() / 100f
                    }
                    is GeneralWebViewUiModel.Event.OnLoaded -> {
                        showLoading = false
                    }
                    is GeneralWebViewUiModel.Event.HandleAnalytics -> {
                        params.analytics.trackJsonAnalyticsEvent(
                            json = event.json,
                            properties = analyticsExtras,
                        )
                    }
                    is GeneralWebViewUiModel.Event.OnWebViewError -> {
                        // Only a failed host name lookup closes the screen; any other web view
                        // error leaves the ad page open.
                        if (event.errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                            handleBack(params, analyticsExtras)
                        }
                    }
                    else -> Unit
                }
            },
        )

        // The toolbar and the close button are mutually exclusive: the toolbar shows when
        // `publicationUuid` is non-empty, the close button when it is empty.
        return FullscreenAdUiModel(
            showToolbar = ad.publicationUuid.isNotEmpty(),
            showClose = ad.publicationUuid.isEmpty(),
            showLoading = showLoading,
            loadingProgress = loadingProgress,
            generalWebViewUiModel = generalWebViewUiModel,
            socialBarUiModel = socialBarPresenter.present(
                SocialBarPresenter.Params(
                    ad = ad,
                    analytics = params.analytics,
                ),
            ),
            eventHandler = EventHandler { event ->
                when (event) {
                    // Logs a shown event for the dismiss control but does not navigate.
                    FullscreenAdUiModel.Event.OnBackShown -> {
                        params.analytics.trackShownEvent(
                            product = Product.ADS,
                            category = AnalyticsNames.article_dismiss,
                            properties = analyticsExtras,
                        )
                    }
                    // Goes through the same path as a host lookup error, so both log a dismiss tap
                    // before leaving.
                    FullscreenAdUiModel.Event.OnBackTapped -> {
                        handleBack(params, analyticsExtras)
                    }
                }
            },
        )
    }

    /**
     * Shared by back taps and host lookup errors, so both routes log the same dismiss event with
     * the ad's extras.
     */
    private fun handleBack(params: FullscreenAdPresenter.Params, metadata: Map<String, String>) {
        params.analytics.trackTapEvent(
            product = Product.ADS,
            category = AnalyticsNames.article_dismiss,
            properties = metadata,
        )
        // Runs after tracking, so the tap event is recorded before this screen is removed from the
        // back stack.
        params.navigator.popBackStack()
    }
}

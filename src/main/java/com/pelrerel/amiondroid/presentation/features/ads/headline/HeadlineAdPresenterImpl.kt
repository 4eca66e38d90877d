package com.pelrerel.amiondroid.presentation.features.ads.headline

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.bases.handleEither
import com.pelrerel.amiondroid.domain.features.ads.usecases.FetchTopHeadlineAdUseCase
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.destinations.FullscreenAdScreenDestination
import com.pelrerel.amiondroid.presentation.features.ads.wrapper.FullscreenAd
import com.pelrerel.amiondroid.tracker.analytics.Analytics
import com.pelrerel.amiondroid.tracker.analytics.AnalyticsNames
import com.pelrerel.amiondroid.tracker.analytics.Product
import org.koin.core.annotation.Factory

@Factory
class HeadlineAdPresenterImpl(
    private val fetchTopHeadlineAdUseCase: FetchTopHeadlineAdUseCase,
) : HeadlineAdPresenter {
    @Composable
    override fun present(params: HeadlineAdPresenter.Params): HeadlineAdUiModel {
        // Delegated with by, so each new use case result recomposes and rebuilds the model below.
        val headlineAdResult by fetchTopHeadlineAdUseCase.launchUseCase()
        val fetchTopAdState = headlineAdResult?.handleEither(
            onSuccess = { (headlineAdsModel, adsModel) ->
                HeadlineAdUiModel.Data(
                    headlineAdContent = headlineAdsModel.headline,
                    headlineSponsoredText = headlineAdsModel.sponsoredDisclaimer,
                    eventHandler = EventHandler { event ->
                        // Re-read the latest result so events act on the current ad
                        when (event) {
                            HeadlineAdUiModel.Data.Event.OnHeadlineAdShown -> {
                                // Only a successful result tracks anything; an error or pending
                                // result makes the event a no-op.
                                headlineAdResult?.getOrNull()?.let { (headlineAdsModel) ->
                                    handleAdsHeadlineShown(
                                        analytics = params.analytics,
                                        adsUuid = headlineAdsModel.uuid,
                                    )
                                }
                            }

                            HeadlineAdUiModel.Data.Event.OnHeadlineAdTapped -> {
                                // The tap is tracked before navigating, so the event is logged
                                // even if navigation leaves this screen.
                                headlineAdResult?.getOrNull()?.let { (headlineAdsModel, adsModel) ->
                                    handleAdsHeadlineTapped(
                                        analytics = params.analytics,
                                        adsUuid = headlineAdsModel.uuid,
                                    )
                                    // The fullscreen ad is built from the second half of the
                                    // result pair, not the headline part.
                                    val fullscreenAd = FullscreenAd.create(adsModel = adsModel)
                                    params.navigator.navigate(FullscreenAdScreenDestination(fullscreenAd))
                                }
                            }
                        }
                    },
                )
            },
            onError = { HeadlineAdUiModel.Nothing },
        )

        // A null result means the use case has not delivered yet, so the screen shows Loading
        // until then.
        return fetchTopAdState ?: HeadlineAdUiModel.Loading
    }

    /**
     * Shown and tapped events share these extras, so the two stay joinable on the ad uuid.
     */
    private fun getAdsHeadlineExtras(adsUuid: String) = mapOf(
        "context" to "amion_messages",
        "ref_source" to "campaigns",
        "ref_type" to "user_targetings",
        "ref_uuid" to adsUuid,
    )

    private fun handleAdsHeadlineShown(
        analytics: Analytics,
        adsUuid: String,
    ) {
        analytics.trackShownEvent(
            product = Product.AMION,
            component = AnalyticsNames.messages_ads_headline,
            extraKeys = getAdsHeadlineExtras(adsUuid = adsUuid),
        )
    }

    private fun handleAdsHeadlineTapped(
        analytics: Analytics,
        adsUuid: String,
    ) {
        analytics.trackTapEvent(
            product = Product.AMION,
            component = AnalyticsNames.messages_ads_headline,
            extraKeys = getAdsHeadlineExtras(adsUuid = adsUuid),
        )
    }
}

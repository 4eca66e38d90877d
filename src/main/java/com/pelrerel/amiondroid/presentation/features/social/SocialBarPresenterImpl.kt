/*
 * Decides which social bar items an ad shows, namely the like counter, like button and share
 * button, and returns them as a model. Permission checks and the starting like values are captured
 * once with remember. Screen events then drive analytics, like or unlike calls and sharing. Each
 * recomposition rebuilds the model from the current local state.
 */
package com.pelrerel.amiondroid.presentation.features.social

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.features.account.usecases.CheckAuthorizedUserPermissionUseCase
import com.pelrerel.amiondroid.domain.features.ads.usecases.LikeAdUseCase
import com.pelrerel.amiondroid.domain.features.ads.usecases.UnlikeAdUseCase
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.features.navigation.IntentNavigator
import com.pelrerel.amiondroid.tracker.analytics.AnalyticsNames
import com.pelrerel.amiondroid.tracker.analytics.Product
import org.koin.core.annotation.Factory

@Factory
class SocialBarPresenterImpl(
    private val resourceFetcher: ResourceFetcher,
    private val intentNavigator: IntentNavigator,
    private val checkAuthorizedUserPermissionUseCase: CheckAuthorizedUserPermissionUseCase,
    private val likeAdUseCase: LikeAdUseCase,
    private val unlikeAdUseCase: UnlikeAdUseCase,
) : SocialBarPresenter {
    /**
     * Runs on every recomposition. Remembered values persist between calls, so only the derived
     * flags and the returned model are recomputed.
     */
    @Composable
    override fun present(params: SocialBarPresenter.Params): SocialBarUiModel {
        // Like count
        val canSeeLikeCount = remember {
            // The permission is checked once per composition, and getOrDefault supplies false as
            // the fallback.
            checkAuthorizedUserPermissionUseCase(
                CheckAuthorizedUserPermissionUseCase.Params("social.likes.read")
            )
        }.getOrDefault(false)
        // Seeded from the ad only when first remembered, and later taps edit this copy. Since
        // remember has no key, a new params.ad with a different count is not picked up.
        var likeCount by remember { mutableStateOf(params.ad.likesCount) }
        var userLiked by remember { mutableStateOf(params.ad.userLiked) }

        // Can the user like the item
        val canLike = remember {
            // Only the permission lookup is remembered. enableLikes is reread on every call, so
            // either one being false hides the like button.
            checkAuthorizedUserPermissionUseCase(
                CheckAuthorizedUserPermissionUseCase.Params("social.reactions.write")
            )
        }.getOrDefault(false) && params.ad.enableLikes

        // Will the like container be visible, assuming it should be
        val canShowLikeCounter = canSeeLikeCount && params.ad.enableLikes && likeCount > 0

        // Base payload shared by every analytics event below. It is remembered without keys, so it
        // keeps the campaign and publication ids of the first ad.
        val socialAnalyticsExtras = remember {
            mapOf(
                "ads_campaigns_uuid" to params.ad.campaignUuid,
                "publication_uuid" to params.ad.publicationUuid,
                "context" to "article",
                "position" to 0
            )
        }

        // Listen to events
        params.screen.events.collect { event ->
            with(params.screen.analytics) {
                // Shown events only record analytics. OnLike also toggles the like, and OnShare
                // starts sharing through the navigator.
                when (event) {
                    // Trigger analytics events when the shares and/or like items are shown
                    is SocialBarUiEvent.OnLikeShown -> trackShownEvent(
                        Product.ADS,
                        AnalyticsNames.card_social_like,
                        map = socialAnalyticsExtras + mapOf(
                            "like_state" to if (!userLiked) "unliked" else "liked"
                        )
                    )
                    is SocialBarUiEvent.OnShareShown -> trackShownEvent(
                        Product.ADS,
                        AnalyticsNames.card_social_share,
                        map = socialAnalyticsExtras
                    )

                    is SocialBarUiEvent.OnLikeSummaryShown -> trackShownEvent(
                        Product.ADS,
                        AnalyticsNames.card_social_like_summary,
                        map = socialAnalyticsExtras + mapOf(
                            "engagement_count" to likeCount
                        )
                    )

                    // Handle click events
                    is SocialBarUiEvent.OnLike -> {
                        // The tap is tracked before the toggle, so like_state is the state the
                        // user tapped from: tapping while not liked records unliked.
                        trackTapEventSafely(
                            Product.ADS,
                            AnalyticsNames.card_social_like,
                            map = socialAnalyticsExtras + mapOf(
                                "like_state" to if (!userLiked) "unliked" else "liked"
                            )
                        )
                        // Count and flag change before the use case is called, so the UI updates
                        // at once. Example: likeCount 3 with userLiked false becomes 4 and true,
                        // then likeAdUseCase runs with the ad id.
                        if (userLiked) {
                            likeCount--
                            userLiked = false
                            unlikeAdUseCase(UnlikeAdUseCase.Params(params.ad.id))
                        } else {
                            likeCount++
                            userLiked = true
                            likeAdUseCase(LikeAdUseCase.Params(params.ad.id))
                        }
                    }
                    is SocialBarUiEvent.OnShare -> {
                        trackTapEventSafely(
                            Product.ADS,
                            AnalyticsNames.card_social_share,
                            map = socialAnalyticsExtras
                        )
                        // The share text comes from a string resource, and the ad's shareUrl is
                        // passed alongside it.
                        intentNavigator.shareContent(
                            resourceFetcher.getString(R.string.ads_share_article),
                            params.ad.shareUrl,
                        )
                    }
                }
            }
        }

        // Build the model based on which items are visible
        return when {
            // Data is returned when at least one item is visible. Example: with read permission
            // and likes enabled, a count of 0 hides the counter, and one like raising it to 1
            // shows it. With no permissions and shares off, None is returned.
            canShowLikeCounter || canLike || params.ad.enableShares -> {
                // Counter and button carry their visibility flags, so hidden items still appear in
                // Data. The button icon follows userLiked.
                SocialBarUiModel.Data(
                    likeCounter = SocialBarUiModel.Data.LikeCounter(
                        canShowLikeCounter,
                        likeCount
                    ),
                    likeButton = SocialBarUiModel.Data.LikeButton(
                        canLike, if (userLiked) R.drawable.ic_reaction_like_circle_active else R.drawable.ic_reaction_like_circle
                    ),
                    showShareButton = params.ad.enableShares,
                )
            }
            else -> SocialBarUiModel.None
        }
    }
}

/*
 * Builds the social bar model for an ad card inside Compose, so it must be called from a
 * composable. It checks two permissions, keeps a local like count and liked flag seeded from the
 * ad, and returns either None or Data with a like counter, a like button, a share flag and an
 * event handler. The handler sends analytics for every event. On a like tap it flips the local
 * state at once and then calls the like or unlike use case in the composition's coroutine scope.
 * On a share tap it opens a share intent.
 */
package com.pelrerel.amiondroid.presentation.features.ads.social

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.features.ads.usecases.LikeAdUseCase
import com.pelrerel.amiondroid.domain.features.ads.usecases.UnlikeAdUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.CheckAuthorizedUserPermissionUseCase
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.features.navigation.IntentNavigator
import com.pelrerel.amiondroid.tracker.analytics.AnalyticsNames
import com.pelrerel.amiondroid.tracker.analytics.Product
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

/**
 * Koin's Factory hands out a new instance per injection, and the instance itself keeps no per-card
 * state; that state lives in the composition.
 */
@Factory
class SocialBarPresenterImpl(
    val resourceFetcher: ResourceFetcher,
    val intentNavigator: IntentNavigator,
    private val checkAuthorizedUserPermissionUseCase: CheckAuthorizedUserPermissionUseCase,
    val likeAdUseCase: LikeAdUseCase,
    val unlikeAdUseCase: UnlikeAdUseCase,
) : SocialBarPresenter {

    @Composable
    override fun present(params: SocialBarPresenter.Params): SocialBarUiModel {
        // Coroutines launched from this scope are cancelled when the call site leaves composition,
        // including like or unlike requests still in flight.
        val scope = rememberCoroutineScope()

        // Runs once for as long as this call stays in composition; a failed check falls back to
        // false, which hides the like summary.
        val likeSummaryAvailable = remember {
            checkAuthorizedUserPermissionUseCase(
                CheckAuthorizedUserPermissionUseCase.Params("social.likes.read"),
            )
                .getOrDefault(false)
        }

        // remember has no key, so a later params.ad with a different count or liked flag does not
        // reset these local copies while the call stays in composition.
        var likeCount by remember { mutableStateOf(params.ad.likesCount) }
        var userLiked by remember { mutableStateOf(params.ad.userLiked) }

        // Only the use-case call is remembered; getOrDefault and the enableLikes check are applied
        // to that result again on each recomposition.
        val canLike = remember {
            checkAuthorizedUserPermissionUseCase(
                CheckAuthorizedUserPermissionUseCase.Params("social.reactions.write"),
            )
        }
            .getOrDefault(false) && params.ad.enableLikes

        // Example: with read permission and likes enabled, unliking the last like takes the count
        // from 1 to 0, which hides the counter on the next recomposition.
        val showLikeSummary = likeSummaryAvailable && params.ad.enableLikes && likeCount > 0

        // Built once per composition; position is always sent as 0.
        val socialAnalyticsExtras = remember {
            mapOf(
                "ads_campaigns_uuid" to params.ad.campaignUuid,
                "publication_uuid" to params.ad.publicationUuid,
                "context" to "amion",
                "position" to 0,
            )
        }

        // Returns None only when none of the three elements would show, so an ad with likes and
        // shares both disabled always gets None, whatever the permissions.
        return if (!showLikeSummary && !canLike && !params.ad.enableShares) {
            SocialBarUiModel.None
        } else {
            SocialBarUiModel.Data(
                likeCounter = SocialBarUiModel.Data.LikeCounter(
                    visible = showLikeSummary,
                    count = likeCount,
                ),
                likeButton = SocialBarUiModel.Data.LikeButton(
                    visible = canLike,
                    icon = if (userLiked) {
                        R.drawable.ic_reaction_like_circle_active
                    } else {
                        R.drawable.ic_reaction_like_circle
                    },
                ),
                showShareButton = params.ad.enableShares,
                eventHandler = EventHandler { event ->
                    when (event) {
                        SocialBarUiModel.Data.Event.OnLike -> {
                            // like_state is read before the toggle below, so it records the state
                            // the user tapped from, not the new one.
                            params.analytics.trackTapEvent(
                                product = Product.ADS,
                                category = AnalyticsNames.card_social_like,
                                properties = socialAnalyticsExtras + mapOf(
                                    "like_state" to if (userLiked) {
                                        "liked"
                                    } else {
                                        "unliked"
                                    },
                                ),
                            )
                            // The local state changes before the request is sent, and the use
                            // case's result is not read here, so the counter and icon keep the
                            // toggled value either way.
                            if (userLiked) {
                                likeCount = (likeCount - 1)
                                userLiked = false
                                scope.launch {
                                    unlikeAdUseCase(UnlikeAdUseCase.Params(params.ad.id))
                                }
                            } else {
                                // Example: a count of 4 that is not liked becomes 5, and the
                                // button switches to the active icon on the next recomposition.
                                likeCount = (likeCount + 1)
                                userLiked = true
                                scope.launch {
                                    likeAdUseCase(LikeAdUseCase.Params(params.ad.id))
                                }
                            }
                        }

                        // Reports the liked state as it stands when the button is shown.
                        SocialBarUiModel.Data.Event.OnLikeShown -> {
                            params.analytics.trackShownEvent(
                                Product.ADS,
                                AnalyticsNames.card_social_like,
                                properties = socialAnalyticsExtras + mapOf(
                                    "like_state" to if (userLiked) {
                                        "liked"
                                    } else {
                                        "unliked"
                                    },
                                ),
                            )
                        }

                        // engagement_count uses the local count, so it includes any likes or
                        // unlikes made in this composition.
                        SocialBarUiModel.Data.Event.OnLikeSummaryShown -> {
                            params.analytics.trackShownEvent(
                                Product.ADS,
                                AnalyticsNames.card_social_like_summary,
                                properties = socialAnalyticsExtras + mapOf(
                                    "engagement_count" to likeCount,
                                ),
                            )
                        }

                        SocialBarUiModel.Data.Event.OnShare -> {
                            params.analytics.trackTapEvent(
                                Product.ADS,
                                AnalyticsNames.card_social_share,
                                properties = socialAnalyticsExtras,
                            )

                            // The share text comes from a string resource and is paired with the
                            // ad's own share URL.
                            intentNavigator.shareContent(
                                resourceFetcher.getString(R.string.ads_share_article),
                                params.ad.shareUrl,
                            )
                        }

                        // Uses the same category as the share tap; the two are told apart only by
                        // shown versus tap tracking.
                        SocialBarUiModel.Data.Event.OnShareShown -> {
                            params.analytics.trackShownEvent(
                                Product.ADS,
                                AnalyticsNames.card_social_share,
                                properties = socialAnalyticsExtras,
                            )
                        }
                    }
                },
            )
        }
    }
}

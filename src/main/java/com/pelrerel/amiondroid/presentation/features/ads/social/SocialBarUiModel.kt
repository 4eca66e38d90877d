/*
 * Models the social bar's UI state as one of two cases: None, which has no fields, or Data, which
 * holds the like counter, the like button and the share flag together with a handler typed to this
 * model's Event cases.
 */
package com.pelrerel.amiondroid.presentation.features.ads.social

import androidx.annotation.DrawableRes
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

sealed interface SocialBarUiModel : UiModel {

    data object None : SocialBarUiModel

    data class Data(
        val likeCounter: LikeCounter,
        val likeButton: LikeButton,
        val showShareButton: Boolean,
        val eventHandler: EventHandler<Event>,
    ) : SocialBarUiModel {

        data class LikeCounter(
            val visible: Boolean,
            val count: Int,
        ) : UiModel

        data class LikeButton(
            val visible: Boolean,
            @DrawableRes val icon: Int,
        ) : UiModel

        sealed interface Event : UiEvent {
            data object OnLike : Event
            data object OnShare : Event

            /**
             * Unlike OnLike and OnShare, these three cases name an element being shown rather than
             * an action on it.
             */
            data object OnLikeShown : Event
            data object OnLikeSummaryShown : Event
            data object OnShareShown : Event
        }
    }
}

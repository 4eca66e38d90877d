/*
 * Social bar events: three mark the share, like or like-summary items as shown, and two are the
 * like and share taps.
 */
package com.pelrerel.amiondroid.presentation.features.social

import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent

interface SocialBarUiEvent : UiEvent {
    object OnShareShown : SocialBarUiEvent
    object OnLikeShown : SocialBarUiEvent
    object OnLikeSummaryShown: SocialBarUiEvent
    object OnLike : SocialBarUiEvent
    object OnShare : SocialBarUiEvent
}

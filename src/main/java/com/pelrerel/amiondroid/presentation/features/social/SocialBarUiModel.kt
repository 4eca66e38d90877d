/*
 * Models the social bar as a closed choice: None, with no fields, or Data, which bundles
 * like-counter visibility and count, like-button visibility and drawable icon, and a share flag.
 */
package com.pelrerel.amiondroid.presentation.features.social

import androidx.annotation.DrawableRes

import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

sealed interface SocialBarUiModel : UiModel {

  object None : SocialBarUiModel

  data class Data(
    val likeCounter: LikeCounter,
    val likeButton: LikeButton,
    val showShareButton: Boolean,
  ) : SocialBarUiModel {

    data class LikeCounter(
      val visible: Boolean,
      val count: Int,
    ) : UiModel

    data class LikeButton(
      val visible: Boolean,
      @DrawableRes val icon: Int,
    ) : UiModel
  }
}

/*
 * Holds the headline ad state for a screen as a single UiModel value.
 */
package com.pelrerel.amiondroid.presentation.features.pra

import com.pelrerel.amiondroid.presentation.compose.bases.UiModel
import com.pelrerel.amiondroid.presentation.features.ads.headline.HeadlineAdUiModel

data class PRAUiModel(
    val headlineAd: HeadlineAdUiModel,
) : UiModel

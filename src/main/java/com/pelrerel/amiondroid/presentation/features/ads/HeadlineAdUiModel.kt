package com.pelrerel.amiondroid.presentation.features.ads

import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

/**
 * Three states of the headline ad: none, loading, or loaded content with its sponsor text and link
 * URL.
 */
sealed interface HeadlineAdUiModel : UiModel {
    /**
     * No headline ad
     */
    object Nothing : HeadlineAdUiModel

    /**
     * A headline ad representation
     */
    data class Data(
        val headlineAdContent: String,
        val headlineSponsoredText: String,
        val headlineAdUrl: String,
    ) : HeadlineAdUiModel

    /**
     * Headline ad is loading
     */
    object Loading : HeadlineAdUiModel
}

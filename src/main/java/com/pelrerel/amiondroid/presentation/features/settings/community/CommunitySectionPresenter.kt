/*
 * Defines the contract for the community section presenter: it turns Params into a
 * CommunitySectionUiModel. Params carry the navigator used for in-app screens.
 */
package com.pelrerel.amiondroid.presentation.features.settings.community

import androidx.annotation.VisibleForTesting
import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Wider than private only so tests can compare the opened address against it.
 */
@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
const val DOWNLOAD_DOX_URL = "https://links.example/download"

@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
const val SHARE_URL = "https://links.example/share"

interface CommunitySectionPresenter : Presenter<CommunitySectionUiModel, CommunitySectionPresenter.Params> {
    data class Params(
        val navigator: DestinationsNavigator,
    )
}

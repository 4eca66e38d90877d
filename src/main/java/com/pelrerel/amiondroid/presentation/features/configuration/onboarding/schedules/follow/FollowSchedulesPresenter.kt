/*
 * Specializes the shared Presenter base with FollowSchedulesUiModel and the Params class nested
 * here, so every implementation shares one signature.
 */
package com.pelrerel.amiondroid.presentation.features.configuration.onboarding.schedules.follow

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.pelrerel.amiondroid.tracker.analytics.Analytics
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

interface FollowSchedulesPresenter : Presenter<FollowSchedulesUiModel, FollowSchedulesPresenter.Params> {

    /**
     * Bundles the navigator, analytics tracker and login username that an implementation receives
     * as its input.
     */
    data class Params(
        val navigator: DestinationsNavigator,
        val analytics: Analytics,
        val loginUsername: String,
    )
}

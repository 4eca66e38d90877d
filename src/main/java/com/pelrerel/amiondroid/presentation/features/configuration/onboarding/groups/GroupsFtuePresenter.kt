/*
 * Declares the contract for the groups onboarding presenter, which turns Params carrying the
 * current Activity, navigator and analytics into a GroupsFtueUiModel for the screen to render.
 */
package com.pelrerel.amiondroid.presentation.features.configuration.onboarding.groups

import android.app.Activity
import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.pelrerel.amiondroid.tracker.analytics.Analytics
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

interface GroupsFtuePresenter : Presenter<GroupsFtueUiModel, GroupsFtuePresenter.Params> {
    data class Params(
        val activity: Activity,
        val navigator: DestinationsNavigator,
        val analytics: Analytics,
    )
}

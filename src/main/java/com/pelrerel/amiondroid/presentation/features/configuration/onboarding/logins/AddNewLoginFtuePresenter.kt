/*
 * Declares the presenter contract that builds the add-new-login onboarding UI model from Params
 * bundling the activity, navigator and analytics; skipExitWarning is false unless a caller sets
 * it.
 */
package com.pelrerel.amiondroid.presentation.features.configuration.onboarding.logins

import android.app.Activity
import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.pelrerel.amiondroid.tracker.analytics.Analytics
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

interface AddNewLoginFtuePresenter : Presenter<AddNewLoginFtueUiModel, AddNewLoginFtuePresenter.Params> {
    data class Params(
        val activity: Activity,
        val navigator: DestinationsNavigator,
        val analytics: Analytics,
        val skipExitWarning: Boolean = false
    )
}

/*
 * Declares the presenter contract for the schedule subscriptions screen, which produces a
 * ScheduleSubscriptionsUiModel from Params.
 */
package com.pelrerel.amiondroid.presentation.features.settings.schedulesubscriptions

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.pelrerel.amiondroid.tracker.analytics.Analytics
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

interface ScheduleSubscriptionsPresenter : Presenter<ScheduleSubscriptionsUiModel, ScheduleSubscriptionsPresenter.Params> {

    /**
     * Inputs for present: a navigator, analytics, and the account's username and name.
     */
    data class Params(
        val navigator: DestinationsNavigator,
        val analytics: Analytics,
        val accountUsername: String,
        val accountName: String,
    )
}

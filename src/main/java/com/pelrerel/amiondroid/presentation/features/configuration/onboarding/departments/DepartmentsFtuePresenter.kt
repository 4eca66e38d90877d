/*
 * Declares the presenter contract for the departments onboarding screen by filling the shared
 * Presenter base with DepartmentsFtueUiModel and the nested Params.
 */
package com.pelrerel.amiondroid.presentation.features.configuration.onboarding.departments

import android.app.Activity
import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.pelrerel.amiondroid.tracker.analytics.Analytics
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator

interface DepartmentsFtuePresenter :
    Presenter<DepartmentsFtueUiModel, DepartmentsFtuePresenter.Params> {
    /**
     * Inputs the caller supplies; the result navigator passes a String back to the previous
     * destination, and baseAccountUserName may be null.
     */
    data class Params(
        val activity: Activity,
        val navigator: DestinationsNavigator,
        val result: ResultBackNavigator<String>,
        val analytics: Analytics,
        val baseAccountUserName: String?,
    )
}

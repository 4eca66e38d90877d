/*
 * Declares the presenter contract for the colors screen, which turns these navigation and account
 * inputs into a ColorsUiModel.
 */
package com.pelrerel.amiondroid.presentation.features.settings.colors

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.pelrerel.amiondroid.tracker.analytics.Analytics
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

interface ColorsPresenter : Presenter<ColorsUiModel, ColorsPresenter.Params> {
    /**
     * Every value the screen composable passes to present on each recomposition.
     */
    data class Params(
        val navigator: DestinationsNavigator,
        val analytics: Analytics,
        val selectedStaffId: Long,
        val selectedAccountUserName: String,
    )
}

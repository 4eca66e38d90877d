/*
 * Specializes the generic Presenter to produce WhoIsOnUiModel from a nested Params input that
 * bundles a navigator with an analytics tracker.
 */
package com.pelrerel.amiondroid.presentation.features.whoison

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.pelrerel.amiondroid.tracker.analytics.Analytics
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

interface WhoIsOnPresenter : Presenter<WhoIsOnUiModel, WhoIsOnPresenter.Params> {

    /**
     * As a data class, two Params holding equal navigator and analytics instances compare equal
     * and share a hash code.
     */
    data class Params(
        val navigator: DestinationsNavigator,
        val analytics: Analytics
    )
}

/*
 * Defines the unfollow dialog's presenter contract; Params bundle the navigator with the account
 * and staff values that the dialog passes from its route arguments.
 */
package com.pelrerel.amiondroid.presentation.features.settings.schedulesubscriptions.unfollow

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

interface UnfollowPresenter : Presenter<UnfollowUiModel, UnfollowPresenter.Params> {

    data class Params(
        val navigator: DestinationsNavigator,
        val accountUsername: String,
        val staffId: Long,
        val staffName: String,
    )
}

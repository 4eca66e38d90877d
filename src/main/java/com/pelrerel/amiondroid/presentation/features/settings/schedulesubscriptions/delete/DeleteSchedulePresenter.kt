/*
 * Presenter contract for the delete dialog: it turns Params (the navigator plus the account's
 * username and display name) into a DeleteScheduleUiModel.
 */
package com.pelrerel.amiondroid.presentation.features.settings.schedulesubscriptions.delete

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

interface DeleteSchedulePresenter : Presenter<DeleteScheduleUiModel, DeleteSchedulePresenter.Params> {

    data class Params(
        val navigator: DestinationsNavigator,
        val accountUsername: String,
        val accountName: String,
    )
}

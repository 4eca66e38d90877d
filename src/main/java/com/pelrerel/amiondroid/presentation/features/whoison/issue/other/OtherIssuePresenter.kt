/*
 * Declares the presenter contract for the other-issue dialog, which turns Params into an
 * OtherIssueUiModel.
 */
package com.pelrerel.amiondroid.presentation.features.whoison.issue.other

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.pelrerel.amiondroid.presentation.compose.utils.AppSnackbarHostState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import java.time.LocalDate

interface OtherIssuePresenter : Presenter<OtherIssueUiModel, OtherIssuePresenter.Params> {
    /**
     * Bundles the navigator and snackbar host taken from the dialog's composition with the shift
     * id and date passed to the dialog.
     */
    data class Params(
        val navigator: DestinationsNavigator,
        val appSnackbarHostState: AppSnackbarHostState,
        val shiftId: Long,
        val shiftDate: LocalDate
    )
}

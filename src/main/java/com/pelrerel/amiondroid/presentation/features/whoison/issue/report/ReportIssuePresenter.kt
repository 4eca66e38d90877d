/*
 * Declares the presenter contract for the report-issue screen, whose Params carry the navigator
 * and snackbar host used for follow-up UI, plus the shift's id and date that identify what is
 * reported.
 */
package com.pelrerel.amiondroid.presentation.features.whoison.issue.report

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.pelrerel.amiondroid.presentation.compose.utils.AppSnackbarHostState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.time.LocalDate

/**
 * Presenter contract for [ReportIssueScreen]. */
interface ReportIssuePresenter : Presenter<ReportIssueUiModel, ReportIssuePresenter.Params> {

    /**
     * Passed into present on each composition; shiftId and shiftDate go unchanged into the report
     * request or the other-issue dialog route.
     */
    data class Params(
        val navigator: DestinationsNavigator,
        val appSnackbarHostState: AppSnackbarHostState,
        val shiftId: Long,
        val shiftDate: LocalDate
    )
}

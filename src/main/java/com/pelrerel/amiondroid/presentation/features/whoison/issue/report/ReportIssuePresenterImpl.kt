/*
 * Builds the report-issue screen's UI model from a single remembered selection and turns screen
 * events into actions. Selecting events only change that selection, which in turn enables the
 * report button. On report, the wrong-date and missing-info choices send a report through the use
 * case and close the screen, while the other-issue choice opens a separate dialog instead. Params
 * supply the navigator, snackbar host and shift identity that those actions need.
 */
package com.pelrerel.amiondroid.presentation.features.whoison.issue.report

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.pelrerel.amiondroid.domain.bases.onError
import com.pelrerel.amiondroid.domain.bases.onSuccess
import com.pelrerel.amiondroid.domain.features.account.entities.SupportRequestPost.ShiftIssueType
import com.pelrerel.amiondroid.domain.features.whoison.usecases.management.ReportIssueUseCase
import com.pelrerel.amiondroid.domain.utils.AppScope
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.utils.AppSnackbarHostState
import com.pelrerel.amiondroid.presentation.destinations.OtherIssueDialogDestination
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

/**
 * [Presenter] implementation for [ReportIssueScreen]. */
@Factory
class ReportIssuePresenterImpl(
    private val appScope: AppScope,
    private val resourceFetcher: ResourceFetcher,
    private val reportIssueUseCase: ReportIssueUseCase
) : ReportIssuePresenter {

    /**
     * Called on every recomposition, so a fresh EventHandler and UiModel are built each time,
     * while the selection survives through remember.
     */
    @Composable
    override fun present(params: ReportIssuePresenter.Params): ReportIssueUiModel {
        // Held with remember, not rememberSaveable, so the choice is kept across recompositions
        // but resets to null if the composition is recreated.
        var selectedOption by remember { mutableStateOf<ReportIssueUiModel.Option?>(null) }
        // Deriving reportButtonEnabled from the same state keeps the button in step with the
        // selection, for example false at first and true after any option is picked.
        return ReportIssueUiModel(
            selectedOption = selectedOption,
            reportButtonEnabled = selectedOption != null,
            eventHandler = EventHandler { event ->
                when (event) {
                    is ReportIssueUiModel.Event.OnWrongDateSelected -> {
                        selectedOption = ReportIssueUiModel.Option.WRONG_DATE
                    }

                    is ReportIssueUiModel.Event.OnMissingInfoSelected -> {
                        selectedOption = ReportIssueUiModel.Option.MISSING_INFO
                    }

                    is ReportIssueUiModel.Event.OnOtherIssueSelected -> {
                        selectedOption = ReportIssueUiModel.Option.OTHER_ISSUE
                    }

                    is ReportIssueUiModel.Event.OnCancel -> params.navigator.popBackStack()
                    is ReportIssueUiModel.Event.OnReport -> {
                        // With no option selected, OnReport does nothing; the disabled button
                        // normally keeps this from happening.
                        selectedOption?.let { option ->
                            when (option) {
                                ReportIssueUiModel.Option.WRONG_DATE -> {
                                    // WRONG_DATE maps to ShiftIssueType.SHIFT_DATE, and the report
                                    // is sent at once without a further dialog.
                                    reportIssue(
                                        appScope,
                                        params,
                                        params.appSnackbarHostState,
                                        ShiftIssueType.SHIFT_DATE
                                    )
                                }

                                ReportIssueUiModel.Option.MISSING_INFO -> {
                                    // MISSING_INFO maps to ShiftIssueType.SHIFT_INFO.
                                    reportIssue(
                                        appScope,
                                        params,
                                        params.appSnackbarHostState,
                                        ShiftIssueType.SHIFT_INFO
                                    )
                                }

                                // Only OTHER_ISSUE sends no report from here and does not pop this
                                // screen; it hands the shift id and date to the other-issue
                                // dialog.
                                ReportIssueUiModel.Option.OTHER_ISSUE -> {
                                    params.navigator
                                        .navigate(OtherIssueDialogDestination(params.shiftId, params.shiftDate))
                                }
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * The appScope and snackbar host are passed in explicitly, although both are also reachable
     * from the instance field and the params.
     */
    private fun reportIssue(
        appScope: AppScope,
        params: ReportIssuePresenter.Params,
        appSnackbarHostState: AppSnackbarHostState,
        issueType: ShiftIssueType
    ) {
        // The report runs on appScope rather than a composition scope, so it keeps going after the
        // screen is popped; a snackbar tells whether it was sent or failed.
        appScope.launch {
            // The shift date is sent as LocalDate.toString, which gives its ISO-8601 yyyy-MM-dd
            // form.
            reportIssueUseCase(
                ReportIssueUseCase.Params(
                    shiftId = params.shiftId,
                    issueType = issueType,
                    date = params.shiftDate.toString()
                )
            ).onSuccess {
                // Both messages are resolved through resourceFetcher, with no composition context,
                // because the screen may already be gone when the result arrives.
                appSnackbarHostState.showSnackbar(
                    message = resourceFetcher.getString(R.string.report_issue_sent_snackbar_message)
                )
            }.onError {
                appSnackbarHostState.showSnackbar(
                    message = resourceFetcher.getString(R.string.generic_error_message)
                )
            }
        }
        // Runs right after the launch, before the report finishes, so the screen closes at once
        // whatever the outcome.
        params.navigator.popBackStack() // dismiss
    }
}

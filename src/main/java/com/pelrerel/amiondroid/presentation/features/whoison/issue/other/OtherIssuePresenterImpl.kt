/*
 * Presents the free-text "other" shift issue screen. It keeps the typed text in Compose state and
 * rebuilds an OtherIssueUiModel on each composition, routing the model's events back into that
 * state or into navigation. Submitting reports the text, with the shift's id and date, as an OTHER
 * issue on the app-wide scope, then leaves the screen without waiting for the report to finish.
 */
package com.pelrerel.amiondroid.presentation.features.whoison.issue.other

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.features.account.entities.SupportRequestPost
import com.pelrerel.amiondroid.domain.features.whoison.usecases.management.ReportIssueUseCase
import com.pelrerel.amiondroid.domain.utils.AppScope
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.utils.AppSnackbarHostState
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

/**
 * Koin's Factory annotation gives each injection its own presenter instance.
 */
@Factory
class OtherIssuePresenterImpl(
    private val appScope: AppScope,
    private val resourceFetcher: ResourceFetcher,
    private val snackbarHostStateFactory: AppSnackbarHostState,
    private val reportIssueUseCase: ReportIssueUseCase
) : OtherIssuePresenter {
    @Composable
    override fun present(params: OtherIssuePresenter.Params): OtherIssueUiModel {
        // Remembered across recompositions and starts empty; a fresh composition starts again with
        // no text.
        var input by remember { mutableStateOf("") }

        return OtherIssueUiModel(
            input = input,
            submitEnabled = input.isNotBlank(),
            eventHandler = EventHandler { event ->
                when (event) {
                    OtherIssueUiModel.Event.OnBack -> {
                        params.navigator.popBackStack()
                    }

                    OtherIssueUiModel.Event.OnSubmit -> {
                        // The report runs on the app-wide scope rather than one tied to this
                        // composition, so it can still finish and show its snackbar after
                        // popBackStack below removes the screen.
                        appScope.launch {
                            val result = reportIssueUseCase(
                                ReportIssueUseCase.Params(
                                    body = input,
                                    shiftId = params.shiftId,
                                    issueType = SupportRequestPost.ShiftIssueType.OTHER,
                                    date = params.shiftDate.toString()
                                )
                            )
                            // A successful report shows the sent message, a failed one the error
                            // message.
                            if (result.isSuccess()) {
                                result.getOrThrow()
                                params.appSnackbarHostState.showSnackbar(
                                    resourceFetcher.getString(R.string.report_issue_sent_snackbar_message)
                                )
                            } else {
                                params.appSnackbarHostState.showSnackbar(
                                    resourceFetcher.getString(R.string.generic_error_message)
                                )
                            }
                        }
                        // Runs straight after launch returns, so the screen closes before the
                        // report's result is known.
                        params.navigator.popBackStack()
                    }

                    is OtherIssueUiModel.Event.OnInputChange -> {
                        // Writing the state triggers recomposition, which rebuilds the model with
                        // the new text and recomputes submitEnabled.
                        input = event.input
                    }
                }
            }
        )
    }
}

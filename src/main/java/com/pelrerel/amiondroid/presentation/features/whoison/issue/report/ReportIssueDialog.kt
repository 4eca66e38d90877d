/*
 * Shows a dialog for reporting a problem with a shift. It offers three mutually exclusive choices
 * plus Cancel and Report buttons. The entry composable gets a presenter from Koin and passes it
 * the navigator, the app snackbar host state, and the shift id and date. It then renders the ui
 * model the presenter returns. Every click becomes an event on the model's event handler, and the
 * dialog keeps no state of its own.
 */
package com.pelrerel.amiondroid.presentation.features.whoison.issue.report

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.composables.AlertDialogScaffold
import com.pelrerel.amiondroid.presentation.compose.composables.CancelButton
import com.pelrerel.amiondroid.presentation.compose.theme.AmionColors
import com.pelrerel.amiondroid.presentation.compose.utils.LocalAppSnackbarHostState
import com.pelrerel.amiondroid.presentation.features.navigation.AuthenticatedNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.time.LocalDate
import org.koin.compose.koinInject

/**
 * The row and the radio button share one onClick, so tapping either the label or the button raises
 * the same event.
 */
@Composable
private fun Option(label: String, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(
            selected = selected,
            onClick = onClick,
            colors = RadioButtonDefaults.colors(selectedColor = AmionColors.current.primary),
        )
        Text(text = label)
    }
}

/**
 * Whether Report is enabled comes only from reportButtonEnabled. The dialog never checks the
 * selection itself.
 */
@Composable
private fun ReportIssue(uiModel: ReportIssueUiModel) = AlertDialogScaffold(
    title = stringResource(R.string.report_issue_title),
    buttons = {
        CancelButton { uiModel.eventHandler.handle(ReportIssueUiModel.Event.OnCancel) }
        TextButton(
            onClick = { uiModel.eventHandler.handle(ReportIssueUiModel.Event.OnReport) },
            enabled = uiModel.reportButtonEnabled,
        ) {
            Text(text = stringResource(R.string.report_issue_button))
        }
    },
) {
    Column {
        // Each option is marked only when selectedOption equals its enum value, so at most one
        // appears selected. If the value matches none of the three, none is marked.
        Option(
            label = stringResource(R.string.report_issue_wrong_date),
            selected = uiModel.selectedOption == ReportIssueUiModel.Option.WRONG_DATE,
            onClick = { uiModel.eventHandler.handle(ReportIssueUiModel.Event.OnWrongDateSelected) },
        )

        Option(
            label = stringResource(R.string.report_issue_missing_info),
            selected = uiModel.selectedOption == ReportIssueUiModel.Option.MISSING_INFO,
            onClick = { uiModel.eventHandler.handle(ReportIssueUiModel.Event.OnMissingInfoSelected) },
        )

        Option(
            label = stringResource(R.string.report_issue_other),
            selected = uiModel.selectedOption == ReportIssueUiModel.Option.OTHER_ISSUE,
            onClick = { uiModel.eventHandler.handle(ReportIssueUiModel.Event.OnOtherIssueSelected) },
        )
    }
}

@AuthenticatedNavGraph
@Composable
fun ReportIssueDialog(
    navigator: DestinationsNavigator,
    shiftId: Long,
    shiftDate: LocalDate,
) {
    // The CompositionLocal is read during composition and handed to the presenter through Params.
    val appSnackbarHostState = LocalAppSnackbarHostState.current
    // present runs on each recomposition with freshly built Params.
    val model = koinInject<ReportIssuePresenter>().present(
        ReportIssuePresenter.Params(navigator, appSnackbarHostState, shiftId, shiftDate)
    )
    ReportIssue(uiModel = model)
}

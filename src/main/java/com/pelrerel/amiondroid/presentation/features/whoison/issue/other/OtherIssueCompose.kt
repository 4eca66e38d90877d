/*
 * Renders a dialog where the user types a free-text issue about one shift and submits it. Each
 * composition reads the app snackbar host from the composition local, wraps it with the navigator,
 * shift id and shift date into Params, and hands them to a presenter injected by Koin. The
 * returned ui model supplies the text, the submit enabled state and an event handler. Typing and
 * submitting go back to the presenter only as events, while Cancel pops the back stack directly
 * without involving the presenter.
 */
package com.pelrerel.amiondroid.presentation.features.whoison.issue.other

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.composables.AlertDialogScaffold
import com.pelrerel.amiondroid.presentation.compose.composables.CancelButton
import com.pelrerel.amiondroid.presentation.compose.modifiers.padding
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.utils.LocalAppSnackbarHostState
import com.pelrerel.amiondroid.presentation.features.navigation.AuthenticatedNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import java.time.LocalDate

import org.koin.compose.koinInject

@AuthenticatedNavGraph
@Composable
fun OtherIssueDialog(
    navigator: DestinationsNavigator,
    shiftId: Long,
    shiftDate: LocalDate
) {
    val snackbarHostState = LocalAppSnackbarHostState.current
    // The presenter is resolved through Koin and present is called on every recomposition with new
    // Params; since Params is a data class, two instances with equal fields compare equal.
    val uiModel = koinInject<OtherIssuePresenter>().present(
        OtherIssuePresenter.Params(
            navigator,
            snackbarHostState,
            shiftId,
            shiftDate
        )
    )

    AlertDialogScaffold(
        stringResource(id = R.string.other_issue_title),
        {
            // Keying remember on navigator keeps one lambda across recompositions and rebuilds it
            // only when the navigator instance changes.
            val goBack: () -> Unit = remember(navigator) { { navigator.popBackStack() } }
            CancelButton(goBack)
            // The click lambda is keyed on uiModel, so each new model gets a lambda that sends
            // OnSubmit to that model's own handler.
            Button(
                enabled = uiModel.submitEnabled,
                onClick = remember(uiModel) {
                    { uiModel.eventHandler.handle(OtherIssueUiModel.Event.OnSubmit) }
                }
            ) {
                Text("Submit")
            }
        }
    ) {
        // The field is controlled: it shows uiModel.input, and each edit only sends OnInputChange,
        // so the visible text changes once a model carrying the new input arrives.
        TextField(
            value = uiModel.input,
            onValueChange = remember(uiModel) { { uiModel.eventHandler.handle(OtherIssueUiModel.Event.OnInputChange(it)) } },
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp)
                .padding(
                    top = spacingLarge,
                    bottom = spacingLarge
                ),
            placeholder = {
                Text("Describe the issue")
            }
        )
    }
}

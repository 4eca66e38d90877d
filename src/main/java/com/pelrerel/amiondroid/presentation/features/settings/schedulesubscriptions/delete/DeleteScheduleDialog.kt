/*
 * Shows a confirmation dialog for deleting a schedule account. It gets a presenter from Koin and
 * passes it the navigator and the account identifiers. It renders the title the presenter returns,
 * and both buttons send events back through the model's handler. The dialog holds no state of its
 * own: all navigation and deletion happen in the presenter.
 */
package com.pelrerel.amiondroid.presentation.features.settings.schedulesubscriptions.delete

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.composables.AlertDialogScaffold
import com.pelrerel.amiondroid.presentation.compose.composables.CancelButton
import com.pelrerel.amiondroid.presentation.compose.modifiers.padding
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.features.navigation.SettingsGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.compose.koinInject

@SettingsGraph
@Composable
fun DeleteScheduleDialog(
    navigator: DestinationsNavigator,
    accountUsername: String,
    accountName: String,
) {
    // The injected presenter's behaviour for each event comes entirely from the Params built below
    // from this destination's arguments.
    val presenter: DeleteSchedulePresenter = koinInject()
    val uiModel = presenter.present(
        DeleteSchedulePresenter.Params(
            navigator,
            accountUsername,
            accountName
        )
    )

    AlertDialogScaffold(
        title = uiModel.title,
        buttons = {
            CancelButton(onClick = { uiModel.events.handle(DeleteScheduleUiModel.Event.OnCancel) })
            TextButton(onClick = { uiModel.events.handle(DeleteScheduleUiModel.Event.OnDelete) }) {
                Text(text = stringResource(R.string.schedules_delete_action))
            }
        },
        content = {
            Text(
                text = stringResource(R.string.schedules_delete_message),
                modifier = Modifier.padding(top = spacingLarge),
            )
        },
    )
}

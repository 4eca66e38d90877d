/*
 * Shows a dialog for editing the current host's URL. An injected EditHostPresenter supplies the UI
 * model. Nothing is drawn while the model is Loading; otherwise the host name is the title and the
 * URL sits in an editable field. Cancel and Save clicks become events for the model's event
 * handler, which decides navigation and the result returned to the caller.
 */
package com.pelrerel.amiondroid.presentation.features.dynamicenvironments.editor.dialog

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource

import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.composables.AlertDialogScaffold
import com.pelrerel.amiondroid.presentation.compose.composables.CancelButton
import com.pelrerel.amiondroid.presentation.features.navigation.DynamicEnvironmentsGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator

import org.koin.compose.koinInject

@Composable
@DynamicEnvironmentsGraph
fun EditHostDialog(
    navigator: DestinationsNavigator,
    resultNavigator: ResultBackNavigator<Boolean>
) {
    val editHostPresenter: EditHostPresenter = koinInject()

    // Both navigators go to the presenter, so closing the dialog and sending the Boolean result
    // back are handled there and not in this composable.
    when (val uiModel = editHostPresenter.present(EditHostPresenter.Params(navigator, resultNavigator))) {
        is EditHostUiModel.Data -> EditHostDialogContent(uiModel)
        // No UI is drawn here; when the host cannot be loaded, the presenter closes the dialog
        // itself.
        EditHostUiModel.Loading -> Unit
    }
}


@Composable
private fun EditHostDialogContent(uiModel: EditHostUiModel.Data) {
    // Seeded once from the model's URL with no key, so edits stay local and reach the presenter
    // only when Save passes the current text in OnSaveClicked.
    val newUrl = remember { mutableStateOf(uiModel.url) }

    AlertDialogScaffold(
        title = uiModel.name,
        buttons = {
            CancelButton(
                onClick = {
                    uiModel.eventHandler.handle(EditHostUiModel.Data.Event.OnCancelClicked)
                }
            )

            TextButton(
                onClick = {
                    uiModel.eventHandler.handle(
                        EditHostUiModel.Data.Event.OnSaveClicked(newUrl.value)
                    )
                }
            ) {
                Text(text = stringResource(id = R.string.save))
            }
        },
        content = {
            TextField(
                value = newUrl.value,
                onValueChange = {
                    newUrl.value = it
                }
            )
        }
    )
}

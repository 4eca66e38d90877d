/*
 * Shows a sign-out confirmation dialog. It gets a SignOutPresenter from Koin, presents it with the
 * navigator, and sends each button click to the event handler of the returned model.
 */
package com.pelrerel.amiondroid.presentation.features.settings.signout

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.compose.composables.AlertDialogScaffold
import com.pelrerel.amiondroid.presentation.features.navigation.SettingsGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.compose.koinInject

@Composable
@SettingsGraph
fun SignOutDialog(navigator: DestinationsNavigator) {

    val presenter = koinInject<SignOutPresenter>()
    // present is a composable call, so it runs again on each recomposition, and the navigator in
    // Params is what the presenter pops to close the dialog.
    val model = presenter.present(SignOutPresenter.Params(navigator))

    AlertDialogScaffold(
        buttons = {
            TextButton(
                onClick = { model.events.handle(SignOutUiModel.Event.OnCancel) },
                content = { Text("Cancel") }
            )
            TextButton(
                onClick = { model.events.handle(SignOutUiModel.Event.OnConfirm) },
                content = { Text("Confirm") }
            )
        },
    ) {
        Text("Sign out?")
    }
}

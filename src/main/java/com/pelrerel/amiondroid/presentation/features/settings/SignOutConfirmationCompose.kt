/*
 * Shows a sign-out confirmation dialog in the settings graph and hands a Boolean back to the
 * screen that opened it: true for Sign Out, false for Cancel.
 */
package com.pelrerel.amiondroid.presentation.features.settings

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.compose.composables.AlertDialogScaffold
import com.pelrerel.amiondroid.presentation.features.navigation.SettingsGraph
import com.ramcosta.composedestinations.result.ResultBackNavigator

@SettingsGraph
@Composable
fun SignOutConfirmationScreen(
    resultNavigator: ResultBackNavigator<Boolean>,
) {
    // Presets the result to false so that a system back press, which skips both buttons, still
    // reports no sign-out.
    resultNavigator.setResult(false)
    AlertDialogScaffold(
        buttons = {
            TextButton(
                onClick = { resultNavigator.navigateBack(false) },
            ) {
                Text(text = "Cancel")
            }
            TextButton(
                onClick = { resultNavigator.navigateBack(true) },
            ) {
                Text(text = "Sign Out")
            }
        },
        content = {
            Text(
                text = "Are you sure you want to sign out?",
            )
        },
    )
}

/*
 * Shows an alert dialog whose buttons return a Boolean to the caller through the result navigator:
 * the negative button sends false and the positive sends true. A null title becomes empty text,
 * and a null message or button label leaves that element out, so a dialog with neither label has
 * no way to answer.
 */
package com.pelrerel.amiondroid.presentation.compose.composables

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pelrerel.amiondroid.presentation.compose.modifiers.padding
import com.pelrerel.amiondroid.presentation.compose.theme.spacingExtraLarge
import com.pelrerel.amiondroid.presentation.features.navigation.AuthenticatedNavGraph
import com.ramcosta.composedestinations.result.ResultBackNavigator

@AuthenticatedNavGraph
@Composable
fun TwoButtonDialog(
    title: String? = null,
    message: String? = null,
    buttonTextPositive: String? = null,
    buttonTextNegative: String? = null,
    resultBackNavigator: ResultBackNavigator<Boolean>
) {
    // The negative button is emitted before the positive one in the buttons slot.
    AlertDialogScaffold(
        title = title ?: "",
        buttons = {
            if (buttonTextNegative != null) {
                TextButton(onClick = { resultBackNavigator.navigateBack(false) }) { Text(buttonTextNegative) }
            }
            if (buttonTextPositive != null) {
                TextButton(onClick = { resultBackNavigator.navigateBack(result = true) }) { Text(buttonTextPositive) }
            }
        },
        content = {
            if (message != null) {
                // Extra-large top padding separates the message from whatever sits above it.
                Text(message, Modifier.padding(top = spacingExtraLarge))
            }
        }
    )
}

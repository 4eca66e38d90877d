/*
 * Shows a dialog explaining why a permission is needed, using a caller-supplied title and optional
 * message. Both buttons pop this destination off the back stack, and the second then has the
 * Koin-injected IntentNavigator open the settings.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.conversation.input

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.composables.AlertDialogScaffold
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.features.navigation.IntentNavigator
import com.pelrerel.amiondroid.presentation.features.navigation.MessagingGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.compose.koinInject
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton

@MessagingGraph
@Composable
fun PermissionRationale(navigator: DestinationsNavigator, title: String? = null, message: String? = null) {
    val intentNavigator: IntentNavigator = koinInject()
    // A null title is passed on as an empty string.
    AlertDialogScaffold(
        title ?: "",
        {
            TextButton({ navigator.popBackStack() }) {
                Text(stringResource(R.string.not_now))
            }
            // Popping before opening settings means the dialog is already gone when the user
            // returns from settings.
            TextButton({ navigator.popBackStack(); intentNavigator.openSettings() }) {
                Text(stringResource(R.string.open_settings))
            }
        }
    ) {
        // Without a message the body stays empty, so only the title and buttons show.
        if (message != null) {
            Text(message, modifier = Modifier.padding(start = spacingLarge))
        }
    }

}

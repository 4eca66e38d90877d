/*
 * Shows an editor for one environment's hosts: a toolbar titled with the environment name, a lazy
 * list of host rows and, while the state's dialog flag is set, a dialog for editing one host's
 * URL. Data comes in only as an EnvironmentEditorUiState and every gesture goes out through
 * EnvironmentEditorUiActions. Apart from the dialog's draft text, these composables hold no state
 * of their own. So the edit button, the switch and the Save button change the screen only once the
 * actions handler emits new state. Two previews render the same sample hosts, one with the dialog
 * open and one with it closed.
 */
package com.pelrerel.amiondroid.presentation.features.dynamicenvironments.editor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.composables.AmionToolbar
import com.pelrerel.amiondroid.presentation.compose.theme.AmionTheme
import com.pelrerel.amiondroid.presentation.compose.theme.Typography
import com.pelrerel.amiondroid.presentation.compose.theme.colorBackground
import com.pelrerel.amiondroid.presentation.compose.theme.colorError
import com.pelrerel.amiondroid.presentation.compose.theme.colorOnSurface

/**
 * Draws one host as a row with its name, its URL, a switch for the maestro header and an edit
 * button. It never changes the host itself and only forwards the host object to uiActions.
 */
@Composable
private fun HostItem(
    host: EnvironmentEditorUiState.Host,
    uiActions: EnvironmentEditorUiActions
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the text column take all width left after the icon button, so the button
        // stays at the row's end even with a long URL.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = host.name,
                style = Typography.body1,
                color = colorOnSurface()
            )
            // The URL is drawn in the error colour when host.edited is true. In the previews only
            // the "Online Status" host is shown this way.
            Text(
                text = host.url,
                style = Typography.body2,
                color = if (host.edited) colorError() else colorOnSurface()
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The switch is controlled by host.useMaestroHeader. A toggle calls enableMaestro
                // with the new value, but the switch shows that value only after uiState is
                // updated.
                Switch(
                    checked = host.useMaestroHeader,
                    onCheckedChange = { checked -> uiActions.enableMaestro(host, checked) },
                    modifier = Modifier.size(24.dp)
                )
                Text(
                    text = stringResource(R.string.environment_maestro_header),
                    style = Typography.body2,
                    color = colorOnSurface()
                )
            }
        }

        IconButton(onClick = { uiActions.editHostUrl(host) }) {
            // The content description is built from the host name rather than a string resource.
            Icon(
                painter = painterResource(R.drawable.ic_edit),
                tint = colorOnSurface(),
                contentDescription = "Edit ${host.name}"
            )
        }
    }
}

/**
 * Shows a dialog titled with the host name, holding a text field with a draft URL. Neither Save
 * nor Cancel closes it directly; it disappears only when the caller stops rendering it.
 */
@Composable
fun EditHostDialog(
    host: EnvironmentEditorUiState.Host,
    uiActions: EnvironmentEditorUiActions
) {
    // remember has no key, so the draft is seeded from host.url only when the dialog enters
    // composition. Closing the dialog and opening it again starts over from the host's current
    // URL.
    var newUrl by remember { mutableStateOf(host.url) }

    // A tap outside, the back action and the Cancel button all go to cancelHostEdit. Save passes
    // the original host together with the draft text, exactly as typed, to updateHostUrl.
    AlertDialog(
        onDismissRequest = { uiActions.cancelHostEdit() },
        confirmButton = {
            TextButton(onClick = { uiActions.updateHostUrl(host, newUrl) }) {
                Text(text = stringResource(R.string.dialog_save))
            }
        },
        dismissButton = {
            TextButton(onClick = { uiActions.cancelHostEdit() }) {
                Text(text = stringResource(R.string.dialog_cancel))
            }
        },
        title = {
            Text(text = host.name)
        },
        text = {
            TextField(
                value = newUrl,
                onValueChange = { newValue -> newUrl = newValue },
            )
        }
    )
}

/**
 * Lays out the toolbar above the host list, with the optional edit dialog added last inside the
 * same column.
 */
@Composable
fun EnvironmentEditorScreen(
    uiState: EnvironmentEditorUiState,
    uiActions: EnvironmentEditorUiActions
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorBackground()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AmionToolbar(title = uiState.environmentName, onBack = uiActions::goBack)
        LazyColumn {
            // With key = null, rows are tracked by position, not by Host.key. After a reorder or
            // removal, per-item state follows the index.
            items(
                items = uiState.hosts,
                key = null
            ) { host ->
                HostItem(host = host, uiActions = uiActions)
                // The divider is inset 16dp to match the row padding. It is drawn after every row,
                // including the last one.
                Divider(
                    modifier = Modifier.padding(start = 16.dp)
                )
            }
        }
        // editHostDialog always carries a host, even when show is false, as in the dark preview.
        // Only the flag decides whether the dialog is composed.
        if (uiState.editHostDialog.show) {
            EditHostDialog(host = uiState.editHostDialog.host, uiActions = uiActions)
        }
    }
}

@Preview
@Composable
fun EnvironmentEditorScreenPreview() {
    // Sample state with three hosts and the dialog open on a "Message" host that is not in the
    // list. This shows that the dialog's host does not have to be one of the listed rows.
    val uiState = EnvironmentEditorUiState(
        environmentName = "Debug",
        hosts = listOf(
            EnvironmentEditorUiState.Host(
                key = "auth",
                name = "Auth",
                url = "http://auth.debug.example/v1",
                edited = false
            ),
            EnvironmentEditorUiState.Host(
                key = "online-status",
                name = "Online Status",
                url = "http://onlinestatus.dev.example/v1",
                edited = true
            ),
            EnvironmentEditorUiState.Host(
                key = "whistle",
                name = "Whistle",
                url = "http://whistle.dev.example/v1",
                edited = false
            )
        ),
        editHostDialog = EnvironmentEditorUiState.EditHostDialog(
            show = true,
            host = EnvironmentEditorUiState.Host(
                key = "message",
                name = "Message",
                url = "http://messaging.dev.example/v1",
                edited = false
            )
        )
    )
    // No-op actions, so taps in the preview never change what is shown.
    val uiActions = object : EnvironmentEditorUiActions {
        override fun goBack() {}
        override fun cancelHostEdit() {}
        override fun updateHostUrl(host: EnvironmentEditorUiState.Host, url: String) {}
        override fun editHostUrl(host: EnvironmentEditorUiState.Host) {}
        override fun enableMaestro(host: EnvironmentEditorUiState.Host, enabled: Boolean) {}
    }

    AmionTheme {
        EnvironmentEditorScreen(uiState = uiState, uiActions = uiActions)
    }
}

@Preview
@Composable
fun EnvironmentEditorScreenDarkPreview() {
    // The same three hosts as the first preview, with show set to false, so only the toolbar and
    // the list render.
    val uiState = EnvironmentEditorUiState(
        environmentName = "Debug",
        hosts = listOf(
            EnvironmentEditorUiState.Host(
                key = "auth",
                name = "Auth",
                url = "http://auth.debug.example/v1",
                edited = false
            ),
            EnvironmentEditorUiState.Host(
                key = "online-status",
                name = "Online Status",
                url = "http://onlinestatus.dev.example/v1",
                edited = true
            ),
            EnvironmentEditorUiState.Host(
                key = "whistle",
                name = "Whistle",
                url = "http://whistle.dev.example/v1",
                edited = false
            )
        ),
        editHostDialog = EnvironmentEditorUiState.EditHostDialog(
            show = false,
            host = EnvironmentEditorUiState.Host(
                key = "message",
                name = "Message",
                url = "http://messaging.dev.example/v1",
                edited = false
            )
        )
    )
    // The same no-op actions as the first preview.
    val uiActions = object : EnvironmentEditorUiActions {
        override fun goBack() {}
        override fun cancelHostEdit() {}
        override fun updateHostUrl(host: EnvironmentEditorUiState.Host, url: String) {}
        override fun editHostUrl(host: EnvironmentEditorUiState.Host) {}
        override fun enableMaestro(host: EnvironmentEditorUiState.Host, enabled: Boolean) {}
    }

    AmionTheme {
        EnvironmentEditorScreen(uiState = uiState, uiActions = uiActions)
    }
}

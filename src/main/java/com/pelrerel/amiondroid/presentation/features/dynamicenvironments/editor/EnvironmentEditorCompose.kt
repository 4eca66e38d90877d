/*
 * Shows one environment's hosts as a list and passes the user's actions back to a presenter
 * through event handlers. EnvironmentEditorScreen gets the presenter from Koin and calls present
 * with the navigator on every composition. It draws content only when the result is a Data model.
 * Back presses from the toolbar and edit clicks on each host row are sent to the handlers carried
 * by the model. When the edit-host dialog returns a value, an update event is sent. The two
 * previews draw the same content with sample hosts, one in dark mode and one in light mode.
 */
package com.pelrerel.amiondroid.presentation.features.dynamicenvironments.editor

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DoxEndpoint
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.composables.AmionToolbar
import com.pelrerel.amiondroid.presentation.compose.theme.AmionColors
import com.pelrerel.amiondroid.presentation.compose.theme.AmionTheme
import com.pelrerel.amiondroid.presentation.compose.theme.typography as Typography
import com.pelrerel.amiondroid.presentation.destinations.EditHostDialogDestination
import com.pelrerel.amiondroid.presentation.features.navigation.DynamicEnvironmentsGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient

import org.koin.compose.koinInject

/**
 * Screen entry point for the dynamic environments graph; the result recipient receives the Boolean
 * that the edit-host dialog sends back.
 */
@DynamicEnvironmentsGraph
@Composable
fun EnvironmentEditorScreen(
    navigator: DestinationsNavigator,
    resultRecipient: ResultRecipient<EditHostDialogDestination, Boolean>
) {
    // koinInject resolves the presenter from the Koin graph that belongs to the current
    // composition.
    val presenter = koinInject<EnvironmentEditorPresenter>()
    // The model is read again on every recomposition, so any state change in the presenter reaches
    // this screen through this call.
    val model = presenter.present(
        EnvironmentEditorPresenter.Params(
            navigator = navigator
        )
    )
    when (model) {
        is EnvironmentEditorUiModel.Data -> EnvironmentEditorScreenContent(
            data = model
        )

        // Nothing is drawn while loading, not even the toolbar, so the screen stays blank until
        // Data arrives.
        EnvironmentEditorUiModel.Loading -> {}
    }

    // The result listener is set up only while the model is Data, because the update event is sent
    // to that model's own event handler.
    if (model is EnvironmentEditorUiModel.Data) {
        // A value returned from the edit dialog means a host was changed
        resultRecipient.onNavResult {
            // Only NavResult.Value triggers the update, and a cancelled dialog does nothing. The
            // Boolean inside the value is never read, so a true and a false result both send
            // OnEditHostUpdated.
            when (it) {
                is NavResult.Value -> {
                    model.eventHandler.handle(EnvironmentEditorUiModel.Data.Event.OnEditHostUpdated)
                }

                else -> {}
            }
        }
    }
}

/**
 * Stateless layout that draws only what is in Data, which lets the previews show it without a
 * presenter or navigator.
 */
@Composable
internal fun EnvironmentEditorScreenContent(
    data: EnvironmentEditorUiModel.Data
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AmionColors.current.background)
    ) {
        // The environment name is used as the title, and the toolbar click is sent to the
        // presenter as OnBack rather than handled here.
        AmionToolbar(
            title = data.environmentName,
            onClick = {
                data.eventHandler.handle(
                    EnvironmentEditorUiModel.Data.Event.OnBack
                )
            }
        )
        LazyColumn {
            // No item key is given, so rows are tracked by their position in the list. Every row,
            // including the last one, is followed by a divider. The divider's 16.dp start inset
            // matches the row's padding.
            items(
                items = data.hosts,
            ) { item ->
                HostItem(item)
                HorizontalDivider(
                    modifier = Modifier.padding(start = 16.dp)
                )
            }
        }
    }
}

/**
 * The dark preview gives every host the same url and originalUrl.
 */
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun EnvironmentEditorScreenDarkPreview() {
    AmionTheme {
        EnvironmentEditorScreenContent(
            data = EnvironmentEditorUiModel.Data(
                environmentName = "Staging",
                hosts = listOf(
                    EnvironmentEditorUiModel.Data.HostUiModel(
                        name = "server",
                        url = "production",
                        eventHandler = EventHandler {},
                        endpointType = DoxEndpoint.AMION, originalUrl = "production",
                    ),
                    EnvironmentEditorUiModel.Data.HostUiModel(
                        name = "serverGateway",
                        url = "production",
                        eventHandler = EventHandler {},
                        endpointType = DoxEndpoint.AMION, originalUrl = "production",
                    ),
                    EnvironmentEditorUiModel.Data.HostUiModel(
                        name = "webServer",
                        url = "production",
                        eventHandler = EventHandler {},
                        endpointType = DoxEndpoint.AMION, originalUrl = "production",
                    )
                ),
                eventHandler = EventHandler {}
            )
        )
    }
}

/**
 * In the light preview, the first host's originalUrl differs from its url, while the other two
 * hosts match.
 */
@Preview(showBackground = true)
@Composable
fun EnvironmentEditorScreenPreview() {
    AmionTheme {
        EnvironmentEditorScreenContent(
            data = EnvironmentEditorUiModel.Data(
                environmentName = "Staging",
                hosts = listOf(
                    EnvironmentEditorUiModel.Data.HostUiModel(
                        name = "server",
                        url = "production",
                        eventHandler = EventHandler {},
                        endpointType = DoxEndpoint.AMION, originalUrl = "staging",
                    ),
                    EnvironmentEditorUiModel.Data.HostUiModel(
                        name = "serverGateway",
                        url = "production",
                        eventHandler = EventHandler {},
                        endpointType = DoxEndpoint.AMION, originalUrl = "production",
                    ),
                    EnvironmentEditorUiModel.Data.HostUiModel(
                        name = "webServer",
                        url = "production",
                        eventHandler = EventHandler {},
                        endpointType = DoxEndpoint.AMION, originalUrl = "production",
                    )
                ),
                eventHandler = EventHandler {}
            )
        )
    }
}

/**
 * One host row, showing the name above the url with an edit button at the end.
 */
@Composable
private fun HostItem(
    model: EnvironmentEditorUiModel.Data.HostUiModel
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) makes the text column take all the width left over, which pushes the edit
        // button to the row's end.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = model.name,
                color = AmionColors.current.onSurface,
                style = Typography.bodyLarge
            )
            // The url turns to the theme's error colour when the model's edited flag is set, so
            // changed hosts stand out in the list.
            Text(
                text = model.url,
                color = if (model.edited) {
                    AmionColors.current.error
                } else {
                    AmionColors.current.onSurface
                },
                style = Typography.bodyMedium
            )
        }
        // The click goes to this host's own event handler, so the presenter can tell which host
        // was chosen without being passed an index.
        IconButton(
            onClick = {
                model.eventHandler.handle(EnvironmentEditorUiModel.Data.HostUiModel.Event.OnEditHostClicked)
            }
        ) {
            // fillMaxSize makes the icon fill the bounds of the IconButton.
            Icon(
                modifier = Modifier.fillMaxSize(),
                imageVector = Icons.Default.Edit,
                tint = AmionColors.current.onBackground,
                contentDescription = null
            )
        }
    }
}

/*
 * Holds Compose previews that render EnvironmentEditorScreenContent inside MaterialAmionTheme with
 * a fixed EnvironmentEditorUiModel.Data, plus a small decorative icon composable. Each preview
 * builds a Data holding an environment name, two HostUiModel entries and a top-level handler. All
 * of these handlers are empty EventHandler lambdas, so taps in the preview change nothing. Data
 * moves one way, from the hard-coded model into the content composable, with no shared state or
 * required call order.
 */
package com.pelrerel.amiondroid.presentation.features.dynamicenvironments.editor

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DoxEndpoint
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.theme.MaterialAmionTheme
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors

@Composable
private fun TopBarAction() {
    // contentDescription is null, so accessibility services treat the icon as decorative, and the
    // tint follows the theme's onSurface color.
    Icon(
        painter = painterResource(R.drawable.dox_compose),
        contentDescription = null,
        tint = amionColors.current.onSurface
    )
}

@Preview
@Composable
private fun EnvironmentEditorScreenPreview() {
    // The theme wrapper lets amionColors and the Material styles resolve to the app's values
    // rather than defaults when the preview renders.
    MaterialAmionTheme {
        EnvironmentEditorScreenContent(
            EnvironmentEditorUiModel.Data(
                "Production",
                listOf(
                    EnvironmentEditorUiModel.Data.HostUiModel(
                        DoxEndpoint.PELREREL,
                        "Acme API Host",
                        "https://www.acme.example",
                        "https://www.acme2.example",
                        EventHandler { },
                    ),
                    EnvironmentEditorUiModel.Data.HostUiModel(
                        DoxEndpoint.PNA,
                        "Push Notifications Host",
                        "https://push-notification-api.acme.example",
                        "https://push-notification-api.acme.example",
                        EventHandler { },
                    ),
                ),
                EventHandler { },
            )
        )
    }
}

@Preview
@Composable
private fun EnvironmentEditorScreenSaveEnabledPreview() {
    MaterialAmionTheme {
        EnvironmentEditorScreenContent(
            EnvironmentEditorUiModel.Data(
                "Production",
                listOf(
                    EnvironmentEditorUiModel.Data.HostUiModel(
                        DoxEndpoint.PELREREL,
                        "Acme API Host",
                        "https://www.acme.example",
                        "https://www.acme2.example",
                        EventHandler { },
                    ),
                    EnvironmentEditorUiModel.Data.HostUiModel(
                        DoxEndpoint.PNA,
                        "Push Notifications Host",
                        "https://push-notification-api.acme.example",
                        "https://push-notification-api.acme.example",
                        EventHandler { },
                    ),
                ),
                EventHandler { },
            )
        )
    }
}

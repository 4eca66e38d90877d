/*
 * Builds the Compose form of the no-connection screen. A centered column shows an image, a title,
 * a description and a retry button, each centered horizontally. Like the fragment version, retry
 * only pops the back stack. Here it goes through the passed DestinationsNavigator instead of an
 * injected Navigator.
 */
package com.pelrerel.amiondroid.presentation.features.errors

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.composables.CenteredColumn
import com.pelrerel.amiondroid.presentation.compose.theme.colorOnSurface
import com.pelrerel.amiondroid.presentation.compose.theme.colorSurface
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingStandard
import com.pelrerel.amiondroid.presentation.compose.theme.typography
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
fun NoConnectionScreen(
    navigator: DestinationsNavigator,
) {
    // The 32.dp horizontal padding keeps the centered text away from the screen edges on wide
    // displays.
    CenteredColumn(modifier = Modifier.fillMaxSize().padding(horizontal = 32.dp)) {
        // Passing a null contentDescription marks the image as decorative, so accessibility
        // services skip it.
        Image(
            painter = painterResource(R.drawable.ic_internet_error),
            modifier = Modifier.padding(spacingLarge),
            contentDescription = null,
        )
        // The title sets its color explicitly; the description below sets none, so it uses Text's
        // default content color.
        Text(
            text = stringResource(R.string.error_no_internet),
            color = colorOnSurface(),
            textAlign = TextAlign.Center,
            style = typography.h6,
        )
        Text(
            text = stringResource(R.string.error_no_internet_description),
            modifier = Modifier.padding(top = spacingStandard),
            textAlign = TextAlign.Center,
            style = typography.body1,
        )
        // The click handler pops the current destination off the stack; it does not retry any
        // request.
        Button(
            onClick = { navigator.popBackStack() },
            modifier = Modifier.padding(horizontal = spacingLarge, vertical = spacingStandard),
        ) {
            // The label is uppercased in code with Kotlin's locale-invariant uppercase(), so the
            // shared retry string resource stays in normal case.
            Text(
                stringResource(R.string.retry).uppercase(),
                color = colorSurface(),
            )
        }
    }
}

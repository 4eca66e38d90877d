/*
 * Lays out alert-style dialogs in Compose as a title row, a content row and an end-aligned button
 * row inside a rounded, colored surface. The String overload turns a nullable title into the
 * slot-based overload's title lambda. Both overloads draw through DialogScaffold, which also sets
 * the dim behind the hosting dialog window. OkButton and CancelButton give text buttons labelled
 * with the platform's own OK and Cancel strings.
 */
package com.pelrerel.amiondroid.presentation.compose.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogWindowProvider
import com.pelrerel.amiondroid.presentation.compose.modifiers.padding
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.theme.spacingExtraLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingStandard
import com.pelrerel.amiondroid.presentation.compose.theme.typography

@Composable
fun AlertDialogScaffold(
    title: @Composable (RowScope) -> Unit,
    buttons: @Composable (RowScope) -> Unit,
    content: @Composable (RowScope) -> Unit = {}
) {
    // The surface takes its color from the theme's dialogBackground entry rather than from a
    // caller argument.
    DialogScaffold(color = amionColors.current.dialogBackground) {
        Column(
            modifier = Modifier.padding(horizontal = spacingExtraLarge)
        ) {
            Row {
                title(this)
            }

            Row(
                modifier = Modifier.padding(bottom = spacingLarge)
            ) {
                content(this)
            }
            // Top padding separates the buttons from the content row, while end and bottom use the
            // smaller standard spacing.
            Row(
                modifier = Modifier.padding(
                    top = spacingExtraLarge,
                    end = spacingStandard,
                    bottom = spacingStandard
                ),
                horizontalArrangement = Arrangement.End
            ) {
                // Pushes the buttons to the end of the row
                Spacer(Modifier.weight(1f))
                buttons(this)
            }
        }
    }
}

@Composable
fun AlertDialogScaffold(
    title: String? = "",
    buttons: @Composable (RowScope) -> Unit,
    content: @Composable (RowScope) -> Unit = {}
) {
    // A null title is handled like an empty one, so neither adds a heading row or its padding.
    val titleText = title ?: ""

    AlertDialogScaffold(
        title = {
            if (titleText.isNotEmpty()) {
                Row {
                    Text(
                        text = titleText,
                        modifier = Modifier.padding(
                            top = spacingLarge,
                            bottom = spacingLarge
                        ),
                        style = typography.headlineSmall
                    )
                }
            }
        },
        buttons = buttons,
        content = content
    )
}

@Composable
fun DialogScaffold(color: Color, content: @Composable () -> Unit) {
    // This cast requires the composable to sit inside a dialog window whose view parent implements
    // DialogWindowProvider; anywhere else it throws ClassCastException.
    val dialogWindowProvider = LocalView.current.parent as DialogWindowProvider
    // This runs on every composition and sets the dim amount to 0.32f each time.
    dialogWindowProvider.window.setDimAmount(0.32f)

    // Clipping with a spacingLarge corner radius also trims any child content drawn at the
    // corners.
    Surface(
        modifier = Modifier.clip(RoundedCornerShape(spacingLarge)),
        color = color
    ) {
        content()
    }
}

@Composable
fun OkButton(onClick: () -> Unit) {
    TextButton(onClick = { onClick() }) {
        // The label comes from android.R.string.ok, so it follows the device locale.
        Text(text = stringResource(android.R.string.ok))
    }
}

@Composable
fun CancelButton(onClick: () -> Unit) {
    TextButton(onClick = { onClick() }) {
        // Same pattern as OkButton, using the platform cancel label.
        Text(text = stringResource(android.R.string.cancel))
    }
}

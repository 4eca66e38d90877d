/*
 * Draws a vertical list of two full-width tappable rows for picking an attachment source, each an
 * icon followed by a title. Tapping a row closes this destination and passes the matching
 * AttachmentSelectorActions value back through the ResultBackNavigator, so the screen that opened
 * it receives Camera or Browse as a navigation result. Nothing is remembered between taps, and the
 * choice reaches the caller only through that result.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.conversation.input

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.modifiers.padding
import com.pelrerel.amiondroid.presentation.compose.theme.ColorOnSurface as colorOnSurface
import com.pelrerel.amiondroid.presentation.compose.theme.spacingExtraLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.typography
import com.ramcosta.composedestinations.result.ResultBackNavigator

@Composable
fun AttachmentSelector(
    resultNavigator: ResultBackNavigator<AttachmentSelectorActions>
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // clickable is applied before padding, so the padded area of the row also takes taps. A
        // tap on this row returns Camera.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { resultNavigator.navigateBack( result = AttachmentSelectorActions.Camera) }
                .padding(start = spacingLarge, vertical = spacingLarge),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has no content description, so the Text label is what names the row. Its
            // tint is the on-surface colour at one-third opacity.
            Icon(
                painter = painterResource(R.drawable.ic_camera_alt),
                contentDescription = null,
                tint = colorOnSurface().copy(alpha = .33f)
            )

            Text(
                text = stringResource(R.string.camera),
                modifier = Modifier.padding(start = spacingExtraLarge),
                style = typography.titleLarge,
            )
        }
        // Laid out the same as the first row, with the photo library icon and label. A tap on this
        // row returns Browse.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    resultNavigator.navigateBack(result = AttachmentSelectorActions.Browse)
                }
                .padding(start = spacingLarge, vertical = spacingLarge),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_photo_library),
                contentDescription = null,
                tint = colorOnSurface().copy(alpha = .33f)
            )

            Text(
                text = stringResource(id = R.string.library),
                modifier = Modifier.padding(start = spacingExtraLarge),
                style = typography.titleLarge,
            )
        }
    }
}

/*
 * Shows a modal first-time explainer: a large picture on top, then a panel with an icon, a title,
 * a description, optional extra text and a full-width button. The composable keeps no state of its
 * own. Both the button and any dismiss request from the dialog window call the same onDismiss
 * callback, so closing the dialog is up to the caller. Colours come from amionColors.current and
 * text styles from typography.
 */
package com.pelrerel.amiondroid.presentation.features.explainer

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.pelrerel.amiondroid.presentation.compose.composables.CenteredColumn
import com.pelrerel.amiondroid.presentation.compose.composables.DialogScaffold
import com.pelrerel.amiondroid.presentation.compose.modifiers.padding
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.theme.spacingExtraLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingSmall
import com.pelrerel.amiondroid.presentation.compose.theme.spacingStandard
import com.pelrerel.amiondroid.presentation.compose.theme.typography

/**
 * All content comes from the caller. iconRes and imageRes must be drawable resource ids for
 * painterResource. An empty additionalInfo drops the third text block and its spacer.
 */
@Composable
fun ExplainerFtueDialog(
    title: String,
    description: String,
    additionalInfo: String,
    buttonText: String,
    @DrawableRes iconRes: Int,
    @DrawableRes imageRes: Int,
    onDismiss: () -> Unit,
) {
    // With the default DialogProperties, a back press or a tap outside the dialog raises
    // onDismissRequest. Forwarding it to onDismiss gives those exits the same path as the button.
    // Nothing here hides the dialog, so the caller must stop composing it.
    Dialog(onDismissRequest = { onDismiss() }) {
        DialogScaffold(color = amionColors.current.surface) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // size sets a preferred 600×272 dp box that still respects the incoming
                // constraints, so on a narrower dialog the box shrinks. BottomCenter then keeps
                // the drawn image against the panel below.
                Image(
                    painter = painterResource(imageRes),
                    contentDescription = "",
                    modifier = Modifier.size(width = 600.dp, height = 272.dp),
                    alignment = Alignment.BottomCenter,
                )
                Surface {
                    // background comes before navigationBarsPadding, so the background colour also
                    // fills the inset area. The padding keeps the text and the button clear of the
                    // navigation bar.
                    Column(
                        modifier = Modifier.background(amionColors.current.background).navigationBarsPadding(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Row {
                            // The horizontal padding on this column narrows every text block
                            // inside it. The description and additional text add spacingLarge on
                            // each side on top of that.
                            CenteredColumn(modifier = Modifier.padding(horizontal = spacingExtraLarge)) {
                                Image(
                                    painter = painterResource(iconRes),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .padding(top = spacingLarge, bottom = spacingStandard)
                                        .height(80.dp)
                                )
                                Text(
                                    text = title,
                                    modifier = Modifier.padding(vertical = spacingSmall),
                                    textAlign = TextAlign.Center,
                                    style = typography.titleLarge
                                )
                                Text(
                                    text = description,
                                    modifier = Modifier.padding(horizontal = spacingLarge),
                                    color = amionColors.current.onSurface,
                                    textAlign = TextAlign.Center,
                                    style = typography.bodyMedium
                                )
                                // The check is isNotEmpty, not isNotBlank. For example, " " still
                                // adds the spacer and a visually empty text line.
                                if (additionalInfo.isNotEmpty()) {
                                    Spacer(modifier = Modifier.height(spacingStandard))
                                    Text(
                                        text = additionalInfo,
                                        modifier = Modifier.padding(horizontal = spacingLarge),
                                        color = amionColors.current.onSurface,
                                        textAlign = TextAlign.Center,
                                        style = typography.bodyMedium
                                    )
                                }
                            }
                        }
                        Row(modifier = Modifier.padding(top = spacingLarge)) {
                            // Clicking the button calls the same onDismiss as the dialog's dismiss
                            // request, so there is a single exit path to handle.
                            Button(
                                onClick = { onDismiss() },
                                // App-specific padding overload from the modifiers package
                                modifier = Modifier
                                    .padding(0.dp, 0.dp, 0.dp, 0.dp, spacingLarge, spacingExtraLarge)
                                    .fillMaxWidth()
                            ) {
                                // buttonText is shown as given, in the Button's default text
                                // style.
                                Text(text = buttonText)
                            }
                        }
                    }
                }
            }
        }
    }
}

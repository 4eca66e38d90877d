/*
 * Shows a bottom sheet with two tappable rows, camera and library, and sends the chosen
 * AttachmentSelectorActions value back to the previous screen through ResultBackNavigator. Nothing
 * is held in state: a tap on a row navigates back at once with that row's value, and the caller
 * receives it as the navigation result. Both rows share the same layout, icon tint, text color and
 * style, and differ only in icon, label and returned value.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.conversation.input.attachment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.composables.BottomSheetScaffold
import com.pelrerel.amiondroid.presentation.compose.modifiers.padding
import com.pelrerel.amiondroid.presentation.compose.theme.AmionColors
import com.pelrerel.amiondroid.presentation.compose.theme.typography
import com.pelrerel.amiondroid.presentation.compose.theme.spacingExtraLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.features.navigation.MessagingGraph
import com.ramcosta.composedestinations.result.ResultBackNavigator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import com.pelrerel.amiondroid.presentation.features.messaging.icon
import com.pelrerel.amiondroid.presentation.features.messaging.text

@MessagingGraph
@Composable
fun AttachmentSelectorScreen(
    resultNavigator: ResultBackNavigator<AttachmentSelectorActions>
) {
    // In each row, clickable comes before padding, so the tap area also covers the padded space.
    // The false passed to navigateBack is the library's onlyIfResumed flag, so the result is sent
    // even when this destination is not resumed.
    BottomSheetScaffold(
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { resultNavigator.navigateBack(AttachmentSelectorActions.Camera, false) }
                    .padding(vertical = spacingLarge, bottom = spacingLarge)
            ) {
                // The icon has no content description because the label beside it already names
                // the action.
                Icon(
                    painter = painterResource(R.drawable.dox_camera),
                    contentDescription = null,
                    tint = AmionColors.current.icon
                )
                // Start padding keeps the label apart from the icon.
                Text(
                    text = stringResource(R.string.camera),
                    modifier = Modifier.padding(start = spacingExtraLarge),
                    color = AmionColors.current.text,
                    style = typography.titleMedium
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { resultNavigator.navigateBack(AttachmentSelectorActions.Browse, false) }
                    .padding(vertical = spacingLarge, bottom = spacingLarge)
            ) {
                // This row's label reads library, but the value it returns is Browse.
                Icon(
                    painter = painterResource(R.drawable.dox_gallery),
                    contentDescription = null,
                    tint = AmionColors.current.icon
                )
                Text(
                    text = stringResource(R.string.library),
                    modifier = Modifier.padding(start = spacingExtraLarge),
                    color = AmionColors.current.text,
                    style = typography.titleMedium
                )
            }
        }
    )
}

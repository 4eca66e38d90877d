/*
 * Draws a warning strip with a watch icon beside the given message, coloured from the app's
 * warning palette. The background, padding and border are chained in an order that places the
 * rounded border inside the filled area.
 */
package com.pelrerel.amiondroid.presentation.compose.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.modifiers.padding
import com.pelrerel.amiondroid.presentation.compose.theme.AmionColors
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingStandard

@Composable
fun TimezoneWarning(message: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .background(color = AmionColors.current.warningBackground, shape = RectangleShape)
            .padding(horizontal = spacingLarge, bottom = spacingStandard)
            .border(
                width = 1.dp,
                color = AmionColors.current.warningBorder,
                shape = RoundedCornerShape(12.dp)
            ),
    ) {
        // The icon uses the same warning content colour as the text, and its start padding keeps
        // it off the border's left edge. Its description gives screen readers a label for the
        // icon.
        Icon(
            painter = painterResource(R.drawable.ic_watch),
            contentDescription = "Timezone Warning",
            tint = AmionColors.current.warningContent,
            modifier = Modifier
                .padding(start = spacingStandard)
                .size(width = 25.dp, height = 35.dp)
        )
        Spacer(modifier = Modifier.width(7.dp))
        Text(
            text = message,
            color = AmionColors.current.warningContent,
            modifier = Modifier.padding(vertical = spacingStandard, top = spacingStandard)
        )
    }
}

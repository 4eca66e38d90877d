/*
 * Draws a full-screen logo on the theme background, with a slot below the logo that
 * LogoLoadingView fills with a spinner and a caption.
 */
package com.pelrerel.amiondroid.presentation.compose.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors

/**
 * The body defaults to empty, which shows only the centred logo.
 */
@Composable
fun LoadingView(
    body: @Composable () -> Unit = {},
) {
    // fillMaxSize with CenteredColumn keeps the logo in the middle of the whole available area.
    CenteredColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = amionColors.current.background,
                shape = RectangleShape
            )
    ) {
        Image(
            painter = painterResource(R.drawable.ic_amion_logo_wide),
            contentDescription = stringResource(R.string.splash_icon_description)
        )
        // The slot content is composed after the logo, so it sits beneath the logo in the column.
        body()
    }
}

/*
 * Defines two composable icon lambdas: a back arrow that mirrors in right-to-left layouts and a
 * close X drawable. Both use the light palette's onSurface tint whatever theme is active.
 */
package com.pelrerel.amiondroid.presentation.features.ads

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.sharp.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.theme.lightColorPalette

internal val lambda1: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Sharp.ArrowBack,
        contentDescription = "Back",
        tint = lightColorPalette.onSurface,
    )
}

/**
 * This icon has the same "Back" content description as the arrow.
 */
internal val lambda2: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.dox_close_x),
        contentDescription = "Back",
        tint = lightColorPalette.onSurface,
    )
}

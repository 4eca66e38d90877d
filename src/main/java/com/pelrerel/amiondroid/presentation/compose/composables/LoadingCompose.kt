/*
 * Shows the logo with a spinner and no caption.
 */
package com.pelrerel.amiondroid.presentation.compose.composables

import androidx.compose.runtime.Composable

@Composable
fun LoadingScreen() =
    LogoLoadingView(
        true,
        null
    )

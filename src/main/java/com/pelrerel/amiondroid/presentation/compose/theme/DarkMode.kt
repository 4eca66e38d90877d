package com.pelrerel.amiondroid.presentation.compose.theme

import androidx.compose.runtime.Composable

/**
 * True while the palette in use is the dark one, whatever chose it (system setting or the app's
 * own dark mode option).
 */
@Composable
fun isThemeInDarkMode(): Boolean = !amionColors.current.isLight

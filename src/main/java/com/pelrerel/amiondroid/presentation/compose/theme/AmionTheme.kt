package com.pelrerel.amiondroid.presentation.compose.theme

import androidx.compose.runtime.Composable

/**
 * Colors are read from the AmionColors composition local, so this works only inside composition.
 */
object AmionTheme {
    val colors: ColorWrapper
        @Composable
        get() = AmionColors.current
}

/*
 * Builds a light and a dark ColorWrapper palette from shared named colors. AmionTheme provides one
 * of them to its content through the amionColors composition local, chosen by useDarkTheme.
 */
package com.pelrerel.amiondroid.presentation.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * colors reads AmionColors.current, so it can only be read during composition.
 */
object AmionTheme {
    val colors: ColorWrapper
        @Composable
        get() = AmionColors.current
}

val lightColorPalette = ColorWrapper(
    lightColors(primary = green, primaryVariant = green_medium, secondary = green_medium, error = red),
    surfaceVariant = gray_4,
    border = gray_3,
    shimmer = gray_3,
    divider = gray_3
)

/**
 * The dark palette makes green_medium primary and uses gray_1 for all four extra roles, where the
 * light palette spreads gray_3 and gray_4.
 */
val darkColorPalette = ColorWrapper(
    darkColors(primary = green_medium, primaryVariant = green, secondary = green_medium, error = red),
    surfaceVariant = gray_1,
    border = gray_1,
    shimmer = gray_1,
    divider = gray_1
)

/**
 * The light colors until a theme provides others.
 */
val amionColors = staticCompositionLocalOf { lightColorPalette }

@Composable
fun AmionTheme(useDarkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // useDarkTheme defaults to the system setting. A static local means swapping palettes
    // recomposes the whole content, not only the readers.
    CompositionLocalProvider(amionColors provides if (useDarkTheme) darkColorPalette else lightColorPalette, content = content)
}

/**
 * Forwards with the default useDarkTheme, so it always follows the system dark mode.
 */
@Composable
fun MaterialAmionTheme(content: @Composable () -> Unit) = AmionTheme(content = content)

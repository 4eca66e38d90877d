/*
 * Defines the app's palette in two layers: fixed opaque colors, and composable lambdas that look
 * up AmionTheme.colors. Each lambda reads the theme when it is invoked, so callers get the current
 * theme's value rather than one captured when the file loads. Because the lambdas are @Composable,
 * they can only be called from composable code, as in ColorPrimary().
 */
package com.pelrerel.amiondroid.presentation.compose.theme

import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Hex literals are ARGB, and the leading FF makes every fixed color here fully opaque.
 */
val green = Color(0xFF6A9F2A)

val green_medium = Color(0xFF7CB342)

val white = Color(0xFFFFFFFF)

val black = Color(0xFF000000)

val gray_1 = Color(0xFF666666)
val gray_2 = Color(0xFF9E9E9E)
val gray_3 = Color(0xFFE4E4E4)
val gray_4 = Color(0xFFF5F5F5)

val red = Color(0xFFD50000)

/**
 * ContentAlpha levels are read during composition, so these three alphas can change with the
 * luminance of the current content color in light and dark themes.
 */
val ColorOnSurfaceDisabledAlpha: @Composable () -> Color =
    { AmionTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled) }

val ColorOnSurfaceMediumAlpha: @Composable () -> Color =
    { AmionTheme.colors.onSurface.copy(alpha = ContentAlpha.medium) }

val ColorOnSurfaceHighAlpha: @Composable () -> Color =
    { AmionTheme.colors.onSurface.copy(alpha = ContentAlpha.high) }

/**
 * Uses a fixed 0.08 alpha, unlike the ContentAlpha variants above.
 */
val ColorSurface8Alpha: @Composable () -> Color =
    { AmionTheme.colors.surface.copy(alpha = 0.08f) }

val ColorTransparent: @Composable () -> Color =
    { Color.Transparent }

val ColorPrimary: @Composable () -> Color =
    { AmionTheme.colors.primary }

val ColorPrimaryVariant: @Composable () -> Color =
    { AmionTheme.colors.primaryVariant }

val ColorSecondary: @Composable () -> Color =
    { AmionTheme.colors.secondary }

val ColorSecondaryVariant: @Composable () -> Color =
    { AmionTheme.colors.secondaryVariant }

val ColorOnPrimary: @Composable () -> Color =
    { AmionTheme.colors.onPrimary }

val ColorOnSecondary: @Composable () -> Color =
    { AmionTheme.colors.onSecondary }

val ColorOnSurface: @Composable () -> Color =
    { AmionTheme.colors.onSurface }

val ColorSurface: @Composable () -> Color =
    { AmionTheme.colors.surface }

val ColorBackground: @Composable () -> Color =
    { AmionTheme.colors.background }

val ColorOnBackground: @Composable () -> Color =
    { AmionTheme.colors.onBackground }

val ColorError: @Composable () -> Color =
    { AmionTheme.colors.error }

val ColorSurfaceVariant: @Composable () -> Color =
    { AmionTheme.colors.surfaceVariant }

val ColorShimmer: @Composable () -> Color =
    { AmionTheme.colors.shimmer }

val ColorBorder: @Composable () -> Color =
    { AmionTheme.colors.border }

val ColorDivider: @Composable () -> Color =
    { AmionTheme.colors.divider }

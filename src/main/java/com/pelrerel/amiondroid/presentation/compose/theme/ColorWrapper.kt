/*
 * Wraps a Material Colors set together with four extra colors and exposes both as flat properties.
 * It then maps named UI roles onto them. Every property is a getter, so a role always reflects the
 * wrapped palette. scrim is the only role that derives a new color rather than reusing one.
 */
package com.pelrerel.amiondroid.presentation.compose.theme

import androidx.compose.ui.graphics.Color

import androidx.compose.material.Colors

class ColorWrapper(
    val material: Colors,
    val surfaceVariant: Color,
    val border: Color,
    val shimmer: Color,
    val divider: Color
) {
    /**
     * Pass-throughs to material, so callers never reach into the wrapped Colors directly.
     */
    val background get() = material.background
    val error get() = material.error
    val onBackground get() = material.onBackground
    val onError get() = material.onError
    val onPrimary get() = material.onPrimary
    val onSecondary get() = material.onSecondary
    val onSurface get() = material.onSurface
    val primary get() = material.primary
    val primaryVariant get() = material.primaryVariant
    val secondary get() = material.secondary
    val secondaryVariant get() = material.secondaryVariant
    val surface get() = material.surface
    val isLight get() = material.isLight

    /**
     * Roles the composables name, each drawn from the palette above.
     */
    val sheetBackground: Color get() = surface
    /**
     * onSurface at 0.32 alpha. With the light palette's default black onSurface, this gives a
     * translucent black overlay.
     */
    val scrim: Color get() = onSurface.copy(alpha = 0.32f)
    val dialogBackground: Color get() = surface
    val toolbarBackground: Color get() = surface
    val toolbarContent: Color get() = onSurface
    val iconTint: Color get() = onSurface
    val logoTint: Color get() = primary
    val textPrimary: Color get() = onSurface
    val calendarSurface: Color get() = surface
    /**
     * placeholder and placeholderBackground share shimmer. placeholderHighlight uses
     * surfaceVariant, which is gray_4 against gray_3 in the light palette.
     */
    val placeholder: Color get() = shimmer
    val placeholderBackground: Color get() = shimmer
    val placeholderHighlight: Color get() = surfaceVariant
    val avatarBackground: Color get() = surfaceVariant
    /**
     * The initials text is onPrimary drawn on primary, the contrast pair Material defines for
     * these two colors.
     */
    val avatarInitialsBackground: Color get() = primary
    val avatarInitialsText: Color get() = onPrimary
    val warningBackground: Color get() = surfaceVariant
    val warningBorder: Color get() = border
    val warningContent: Color get() = onSurface
}

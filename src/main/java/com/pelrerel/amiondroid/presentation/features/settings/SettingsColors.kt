/*
 * Maps the settings screens' colour roles onto the theme palette. Most roles are plain onSurface,
 * and the secondary ones are onSurface at 60% opacity. The header and screen backgrounds reuse
 * surfaceVariant and background.
 */
package com.pelrerel.amiondroid.presentation.features.settings

import androidx.compose.ui.graphics.Color
import com.pelrerel.amiondroid.presentation.compose.theme.ColorWrapper

/**
 * Color roles the settings screens name, each drawn from the theme's palette.
 */
val ColorWrapper.text: Color get() = onSurface
val ColorWrapper.textSecondary: Color get() = onSurface.copy(alpha = 0.6f)
val ColorWrapper.onSurfacePrimary: Color get() = onSurface
val ColorWrapper.onSurfaceSecondary: Color get() = textSecondary
val ColorWrapper.titleText: Color get() = onSurface
val ColorWrapper.iconColor: Color get() = onSurface
val ColorWrapper.headerBackground: Color get() = surfaceVariant
val ColorWrapper.screenBackground: Color get() = background

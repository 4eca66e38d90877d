package com.pelrerel.amiondroid.presentation.compose.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

/**
 * The same composition local as amionColors, under the name the app-level composables use.
 */
val AmionColors: ProvidableCompositionLocal<ColorWrapper> get() = amionColors

/**
 * Roles the composables name, each drawn from the wrapped palette.
 */
val ColorWrapper.sheetBackground: Color get() = surface
val ColorWrapper.scrim: Color get() = onSurface.copy(alpha = 0.32f)
val ColorWrapper.dialogBackground: Color get() = surface
val ColorWrapper.toolbarBackground: Color get() = surface
val ColorWrapper.toolbarContent: Color get() = onSurface
val ColorWrapper.iconTint: Color get() = onSurface
val ColorWrapper.logoTint: Color get() = primary
val ColorWrapper.textPrimary: Color get() = onSurface
val ColorWrapper.calendarSurface: Color get() = surface
val ColorWrapper.placeholder: Color get() = shimmer
val ColorWrapper.placeholderBackground: Color get() = shimmer
val ColorWrapper.placeholderHighlight: Color get() = surfaceVariant
val ColorWrapper.avatarBackground: Color get() = surfaceVariant
val ColorWrapper.avatarInitialsBackground: Color get() = primary
val ColorWrapper.avatarInitialsText: Color get() = onPrimary
val ColorWrapper.warningBackground: Color get() = surfaceVariant
val ColorWrapper.warningBorder: Color get() = border
val ColorWrapper.warningContent: Color get() = onSurface

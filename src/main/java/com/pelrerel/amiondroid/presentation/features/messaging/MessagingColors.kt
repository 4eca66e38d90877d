/*
 * Aliases the messaging screens' color names onto ColorWrapper roles as getters, read each time
 * they are used, so whichever palette is current, light or dark, flows through without extra work.
 */
package com.pelrerel.amiondroid.presentation.features.messaging

import androidx.compose.ui.graphics.Color
import com.pelrerel.amiondroid.presentation.compose.theme.ColorWrapper

/**
 * Color roles the messaging screens name, each drawn from the theme's palette.
 */
val ColorWrapper.text: Color get() = onSurface
/**
 * Secondary text is the surface text color at 60 percent opacity; textSecondary and
 * messageFooterText reuse it.
 */
val ColorWrapper.secondaryText: Color get() = onSurface.copy(alpha = 0.6f)
/**
 * Two names for the same color.
 */
val ColorWrapper.textSecondary: Color get() = secondaryText
val ColorWrapper.icon: Color get() = onSurface
val ColorWrapper.accent: Color get() = secondary
val ColorWrapper.unreadColor: Color get() = primary
val ColorWrapper.outline: Color get() = border
val ColorWrapper.loadingIndicator: Color get() = primary
val ColorWrapper.imageBackground: Color get() = surfaceVariant
val ColorWrapper.cardBackground: Color get() = surface
val ColorWrapper.buttonBackground: Color get() = primary
val ColorWrapper.errorBackground: Color get() = surfaceVariant
val ColorWrapper.errorIcon: Color get() = error
val ColorWrapper.errorText: Color get() = error
val ColorWrapper.failedMessageText: Color get() = error
val ColorWrapper.messageFooterText: Color get() = secondaryText
val ColorWrapper.messageIncomingBackground: Color get() = surfaceVariant
val ColorWrapper.messageIncomingText: Color get() = onSurface
/**
 * Outgoing bubbles use primary with onPrimary text, while incoming ones use surfaceVariant with
 * onSurface text.
 */
val ColorWrapper.messageOutgoingBackground: Color get() = primary
val ColorWrapper.messageOutgoingText: Color get() = onPrimary
/**
 * A pressed message takes the border color as its background.
 */
val ColorWrapper.messagePressedBackground: Color get() = border
val ColorWrapper.messagePressedText: Color get() = onSurface

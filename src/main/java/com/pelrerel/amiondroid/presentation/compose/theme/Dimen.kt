/*
 * Shared dp and sp size constants for the Compose theme, visible only inside this module. Several
 * values are defined by pointing at others, so editing one changes the others with it.
 */
package com.pelrerel.amiondroid.presentation.compose.theme

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal val spacingExtraSmall = 2.dp
internal val spacingSmall = 4.dp
internal val spacingStandard = 8.dp
internal val spacingLarge = 16.dp
internal val spacingExtraLarge = 24.dp

/**
 * This is the same value as spacingExtraSmall (2.dp), and elevationLevel4 is the same as
 * spacingStandard (8.dp), so editing those spacings also shifts these elevations.
 */
internal val elevationLevel1 = spacingExtraSmall
internal val elevationLevel2 = 3.dp
internal val elevationLevel3 = 6.dp
internal val elevationLevel4 = spacingStandard
internal val elevationLevel5 = 12.dp

internal val listItemHeightSmall = 48.dp
internal val listItemHeightStandard = 56.dp
internal val listItemHeightLarge = 72.dp

internal val shapeRadius = 28.dp

/**
 * This equals listItemHeightSmall (48.dp), and rippleRadiusIcon follows spacingExtraLarge (24.dp).
 */
internal val rippleRadius = listItemHeightSmall
internal val rippleRadiusIcon = spacingExtraLarge

@Suppress("MagicNumber")
internal val smallAvatarSize = 32.dp

@Suppress("MagicNumber")
internal val largeAvatarSize = 40.dp
internal val smallAvatarInitials = 13.sp
internal val largeAvatarInitials = 16.sp

internal val topBarHeight = 64.dp
internal val bottomBarHeight = 80.dp
internal val calendarDaysOfWeekHeight = 20.dp

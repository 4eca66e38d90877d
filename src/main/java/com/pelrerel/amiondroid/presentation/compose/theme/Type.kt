/*
 * Exposes one default Material 3 Typography instance for the module's theme.
 */
package com.pelrerel.amiondroid.presentation.compose.theme

import androidx.compose.material3.Typography

internal val typography = Typography()

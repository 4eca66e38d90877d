package com.pelrerel.amiondroid.presentation.compose.theme

import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * The same composition local as amionColors, under the name the app-level composables use.
 */
val AmionColors: ProvidableCompositionLocal<ColorWrapper> get() = amionColors

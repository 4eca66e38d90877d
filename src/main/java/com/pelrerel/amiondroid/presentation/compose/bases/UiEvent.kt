/*
 * Marker for UI events, annotated Immutable for Compose.
 */
package com.pelrerel.amiondroid.presentation.compose.bases

import androidx.compose.runtime.Immutable

@Immutable interface UiEvent

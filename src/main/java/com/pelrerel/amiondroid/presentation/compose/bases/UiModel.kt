/*
 * Marker for UI models, annotated Stable for Compose.
 */
package com.pelrerel.amiondroid.presentation.compose.bases

import androidx.compose.runtime.Stable

@Stable interface UiModel

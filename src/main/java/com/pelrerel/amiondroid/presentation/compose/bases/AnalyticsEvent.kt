/*
 * Marker type for analytics events, declared immutable for Compose stability.
 */
package com.pelrerel.amiondroid.presentation.compose.bases

import androidx.compose.runtime.Immutable

@Immutable
interface AnalyticsEvent

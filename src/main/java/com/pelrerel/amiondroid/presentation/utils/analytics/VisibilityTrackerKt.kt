/*
 * Sets how long to wait between a pre-draw and the visibility check.
 */
package com.pelrerel.amiondroid.presentation.utils.analytics

internal const val VISIBILITY_CHECK_DELAY_MILLIS = 100L

/*
 * An interface for reading and writing plain clipboard text, marked Stable for Compose.
 */
package com.pelrerel.amiondroid.presentation.compose.utils

import androidx.compose.runtime.Stable

@Stable
interface ClipboardProvider {
    fun setText(text: String)
    val text: String?
}

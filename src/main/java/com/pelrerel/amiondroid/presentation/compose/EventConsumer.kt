/*
 * Declares a composable collect that passes each received event to a suspending block.
 */
package com.pelrerel.amiondroid.presentation.compose

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable

@Stable
interface EventConsumer<T> {
    @SuppressLint("ComposableNaming")
    @Composable
    fun collect(block: suspend (T) -> Unit)
}

package com.pelrerel.amiondroid.presentation.compose.utils

import androidx.compose.material3.SnackbarHostState

/**
 * Each call to create returns a fresh SnackbarHostState instance; nothing is shared between callers.
 */
object SnackbarHostStateFactory {
    fun create(): SnackbarHostState = SnackbarHostState()
}

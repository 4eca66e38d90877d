package com.pelrerel.amiondroid.presentation.compose.utils

import o.mm4

/**
 * Each call to create returns a fresh mm4 instance; nothing is shared between callers.
 */
object SnackbarHostStateFactory {
    fun create(): mm4 = mm4()
}

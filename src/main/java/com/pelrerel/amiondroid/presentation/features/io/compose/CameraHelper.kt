package com.pelrerel.amiondroid.presentation.features.io.compose

import android.net.Uri
import androidx.compose.runtime.Composable

interface CameraHelper {
    /**
     * You must call this function only once, and only ONE camera must be initialized, they aren't composing camera pickers
     */
    @Composable
    fun init(onSuccess: suspend (Uri) -> Unit)
    /**
     * Only valid after init has been composed, since the launcher and uri are created there.
     */
    fun takePicture()
}

/*
 * Photo capture contract: call init during composition, then takePicture starts the camera.
 */
package com.pelrerel.amiondroid.presentation.features.io

import android.net.Uri
import androidx.compose.runtime.Composable

interface CameraHelper {
    @Composable
    fun init(onSuccess: suspend (Uri) -> Unit)

    fun takePicture()
}

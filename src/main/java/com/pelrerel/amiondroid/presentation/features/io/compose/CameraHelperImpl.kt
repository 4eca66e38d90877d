/*
 * Builds one target uri from the use case and a camera launcher during composition, and
 * takePicture reuses both. onSuccess runs in the composition's coroutine scope only when the
 * camera reports the picture saved; a false result reports nothing. takePicture must follow init,
 * since both lateinit fields are set only there.
 */
package com.pelrerel.amiondroid.presentation.features.io.compose

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.features.io.usecases.GetFileUriForPhotoCaptureUseCase
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

/**
 * Koin's Factory gives each injection a new instance with its own uri and launcher.
 */
@Factory
class CameraHelperImpl(val getFileUriForPhotoCaptureUseCase: GetFileUriForPhotoCaptureUseCase) :
    CameraHelper {
    private lateinit var pictureUri: Uri
    private lateinit var takePicture: ManagedActivityResultLauncher<Uri, Boolean>

    /**
     * You must call this function only once, and only ONE camera must be initialized, they aren't composing camera pickers
     */
    @Composable
    override fun init(onSuccess: suspend (Uri) -> Unit) {
        val delegatedScope = rememberCoroutineScope()
        // The saved uri survives recomposition and state restoration, so the result still points
        // at the file the camera wrote.
        pictureUri = rememberSaveable {
            getFileUriForPhotoCaptureUseCase().getOrThrow()
        }

        takePicture = rememberLauncherForActivityResult(
            ActivityResultContracts.TakePicture()
        ) {
            if (it) {
                delegatedScope.launch {
                    onSuccess.invoke(pictureUri)
                }
            }
        }
    }

    override fun takePicture() {
        takePicture.launch(pictureUri)
    }
}

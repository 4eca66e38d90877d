/*
 * Connects the system camera to a target file Uri from GetFileUriForPhotoCaptureUseCase. init must
 * run during composition before takePicture. It fixes the Uri and registers the launcher.
 * onSuccess runs only when the camera reports a successful capture.
 */
package com.pelrerel.amiondroid.presentation.features.io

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

@Factory
class CameraHelperImpl(
    val getFileUriForPhotoCaptureUseCase: GetFileUriForPhotoCaptureUseCase,
) : CameraHelper {
    private lateinit var takePicture: ManagedActivityResultLauncher<Uri, Boolean>

    lateinit var pictureUri: Uri

    @Composable
    override fun init(onSuccess: suspend (Uri) -> Unit) {
        val scope = rememberCoroutineScope()
        // rememberSaveable keeps the same Uri across recomposition and recreation, so every
        // capture from this screen writes into one file.
        pictureUri =
            rememberSaveable { getFileUriForPhotoCaptureUseCase().getOrThrow() }
        takePicture = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { result ->
            if (result) scope.launch { onSuccess(pictureUri) }
        }
    }

    override fun takePicture() {
        takePicture.launch(pictureUri)
    }
}

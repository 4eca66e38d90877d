/*
 * Registers a camera launcher on the fragment's activity result registry when the owner is
 * created. On each takePicture call, it asks the use case for a target uri in the given scope and
 * launches the camera with that uri. The uri and the request are held between the launch and the
 * result. The result reports success only when the camera reports saving and a uri is held;
 * otherwise it calls onFailed, then clears both. takePicture depends on onCreate having run,
 * because the launcher stays null until then.
 */
package com.pelrerel.amiondroid.presentation.features.io

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.features.io.usecases.GetFileUriForPhotoCaptureUseCase
import com.pelrerel.amiondroid.presentation.bases.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Lets the user take a picture with the camera and reports the captured file's uri to a [MediaChooserRequest]
 */
class TakePictureHelper(
    private val fragment: BaseFragment
) : DefaultLifecycleObserver, KoinComponent {

    private val getFileUriForPhotoCaptureUseCase: GetFileUriForPhotoCaptureUseCase by inject()

    /**
     * Stays null if the fragment had no activity at onCreate, and then takePicture launches
     * nothing.
     */
    private var takePicturesLauncher: ActivityResultLauncher<Uri>? = null
    private var uri: Uri? = null
    /**
     * Only one request is pending at a time, so a second takePicture call before the result
     * replaces the first, which never gets a callback.
     */
    private var mediaChooserRequest: MediaChooserRequest? = null

    private fun clearValues() {
        uri = null
        mediaChooserRequest = null
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        takePicturesLauncher = fragment.activity
            ?.activityResultRegistry
            ?.register(
                TAKE_PICTURE_KEY,
                owner,
                ActivityResultContracts.TakePicture()
            ) { hasProcessed ->
                mediaChooserRequest?.let {
                    if (hasProcessed) {
                        uri?.let { uri -> it.onSuccess(uri) } ?: it.onFailed()
                    } else {
                        it.onFailed()
                    }
                }
                // Clearing after every result keeps a stale uri or request from reaching a later
                // call.
                clearValues()
            }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Drops the pending request so it isn't kept past the owner's lifecycle.
        clearValues()
    }

    fun takePicture(scope: CoroutineScope, mediaChooserRequest: MediaChooserRequest) {
        this.mediaChooserRequest = mediaChooserRequest
        scope.launch {
            // The uri is stored before launching so the result callback can hand it to onSuccess.
            uri = getFileUriForPhotoCaptureUseCase().getOrThrow()
            takePicturesLauncher?.launch(uri)
        }
    }

}

private const val TAKE_PICTURE_KEY: String = "TAKE_PICTURE_KEY"

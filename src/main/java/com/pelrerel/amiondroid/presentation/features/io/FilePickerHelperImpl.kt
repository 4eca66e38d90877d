/*
 * Opens the system content picker for images and passes the chosen Uri to a caller's suspend
 * callback. init must run during composition first to register the launcher, or chooseFile fails
 * on the uninitialized field.
 */
package com.pelrerel.amiondroid.presentation.features.io

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

@Factory
class FilePickerHelperImpl() : FilePickerHelper {
    private lateinit var filePickerLauncher: ManagedActivityResultLauncher<String, Uri?>

    override fun chooseFile() {
        filePickerLauncher.launch(IMAGE_MIME_TYPE)
    }

    @Composable
    override fun init(onSuccess: suspend (Uri) -> Unit) {
        val scope = rememberCoroutineScope()
        filePickerLauncher =
            rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { result ->
                result?.let {
                    scope.launch { onSuccess(result) }
                }
            }
    }

    companion object {
        /**
         * The MIME filter limits the picker to images of any type.
         */
        const val IMAGE_MIME_TYPE = "image/*"
    }
}

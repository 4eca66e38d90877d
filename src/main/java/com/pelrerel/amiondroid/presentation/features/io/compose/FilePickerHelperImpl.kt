/*
 * Opens the system content picker filtered to images and passes the chosen Uri to a suspend
 * callback; init must run in composition before chooseFile.
 */
package com.pelrerel.amiondroid.presentation.features.io.compose

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

@Factory
class FilePickerHelperImpl : FilePickerHelper {

    /**
     * Assigned only by init; calling chooseFile before init throws.
     */
    private lateinit var filePickerLauncher: ActivityResultLauncher<String>

    override fun chooseFile() {
        filePickerLauncher.launch(IMAGE_MIME_TYPE)
    }

    @Composable
    override fun init(onSuccess: suspend (Uri) -> Unit) {
        val scope = rememberCoroutineScope()
        filePickerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                scope.launch {
                    onSuccess(it)
                }
            }
        }
    }

    companion object {
        const val IMAGE_MIME_TYPE = "image/*"
    }
}

/*
 * Image picking contract: init registers the callback during composition, and chooseFile opens the
 * picker.
 */
package com.pelrerel.amiondroid.presentation.features.io

import android.net.Uri
import androidx.compose.runtime.Composable

interface FilePickerHelper {
    fun chooseFile()

    @Composable
    fun init(onSuccess: suspend (Uri) -> Unit)
}

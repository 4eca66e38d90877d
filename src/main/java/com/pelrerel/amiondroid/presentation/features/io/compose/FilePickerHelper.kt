package com.pelrerel.amiondroid.presentation.features.io.compose

import android.net.Uri
import androidx.compose.runtime.Composable

interface FilePickerHelper {

    /**
     * You must call this function only once, and only ONE file picker must be initialized, they aren't composing file pickers
     */
    @Composable
    fun init(onSuccess: suspend (Uri) -> Unit)

    /**
     * Only valid after init has been composed.
     */
    fun chooseFile()

}

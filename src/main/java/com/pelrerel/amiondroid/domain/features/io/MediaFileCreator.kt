/*
 * Declares how the app gets a file URI for a photo capture, which may throw IOException, and how
 * it clears media files.
 */
package com.pelrerel.amiondroid.domain.features.io

import android.net.Uri
import java.io.IOException

interface MediaFileCreator {
    @get:Throws(IOException::class)
    val fileUriForPhotoCapture: Uri

    fun clearMediaFiles()
}

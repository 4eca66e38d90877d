/*
 * Manages app-private files for captured photos under filesDir/captures. Each photo Uri read
 * creates a new empty PNG there, and clearMediaFiles deletes the whole folder.
 */
package com.pelrerel.amiondroid.presentation.features.io

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.pelrerel.amiondroid.domain.features.io.MediaFileCreator
import org.koin.core.annotation.Single
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Single
class MediaFileCreatorImpl(
    private val context: Context,
) : MediaFileCreator {

    private val capturesPath: File
        get() = File(context.filesDir, "captures").apply {
            // A single mkdir is enough because filesDir already exists.
            if (!exists()) mkdir()
        }

    override fun clearMediaFiles() {
        capturesPath.deleteRecursively()
    }

    override val fileUriForPhotoCapture: Uri
        @Throws(IOException::class)
        get() {
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        // createTempFile adds random characters after the prefix, so two reads in the same second
        // still get distinct files.
        val imageFile =
            File.createTempFile(
                "PNG_$timestamp",
                ".png",
                capturesPath,
            )
        // getUriForFile throws unless a manifest FileProvider with this authority covers the
        // captures folder.
        val photoUri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", imageFile)
        return photoUri
    }
}

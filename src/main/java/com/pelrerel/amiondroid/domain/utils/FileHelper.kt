/*
 * Manages files in the app cache directory and in a private "attachments" directory, and turns a
 * content or file URI into a FileInfoDataModel that holds an open stream. Attachment files are
 * written by createEncryptedTemporaryFile and zeroed and removed by deleteTemporaryFile. Both
 * resolve the name through getTempFilePath, so the same fileName must be passed to each. The cache
 * helpers list, prefix-delete or wipe context.cacheDir. getInfo branches on the URI scheme and
 * reads name, size and MIME type from the resolver cursor or from the File itself.
 */
package com.pelrerel.amiondroid.domain.utils

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.MemoryFile
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.core.net.toUri
import com.pelrerel.amiondroid.domain.features.messaging.entities.FileInfoDataModel
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import org.koin.core.annotation.Factory

@Factory
class FileHelper(private val context: Context) {
    /**
     * Passed to Context.getDir, which creates a private app directory named "app_attachments", so
     * these files live outside cacheDir.
     */
    private val ATTACHMENTS = "attachments"

    fun clearCacheDirectory() {
        val cacheDir = context.cacheDir
        // Removes cacheDir itself together with its contents, including files from
        // createTemporaryFile; attachment files survive because they are stored under getDir.
        cacheDir.deleteRecursively()
    }

    /**
     * Writes the content of [memoryFile] to a temporary file named [fileName].
     * The file is set up to be deleted once the process exits.
     * @param memoryFile is the MemoryFile whose content is written
     * @param fileName is the name of the temporary file
     */
    fun createEncryptedTemporaryFile(
        memoryFile: MemoryFile,
        fileName: String
    ): File {
        val tempFile = File(getTempFilePath(fileName))
        // The whole MemoryFile is read into memory first, and writeBytes overwrites any existing
        // file with the same name.
        tempFile.writeBytes(memoryFile.inputStream.readBytes())
        tempFile.deleteOnExit()
        return tempFile
    }

    fun createTemporaryFile(mimeType: String): File {
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        val suffix = ".$extension"
        // createTempFile puts a random number between prefix and suffix, e.g. "image/png" gives
        // something like tmp12345.png in cacheDir.
        return File.createTempFile("tmp", suffix, context.cacheDir)
    }

    fun deleteCacheFiles(fileNamePrefix: String) {
        val cacheFiles = context.cacheDir.listFiles()
        // listFiles returns null when cacheDir is missing or unreadable, and then nothing is
        // deleted; only top-level entries are matched, and delete fails on non-empty folders.
        cacheFiles?.filter { it.name.startsWith(fileNamePrefix) }?.forEach {
            it.delete()
        }
    }

    fun deleteTemporaryFile(fileName: String): Boolean {
        val tempFile = File(getTempFilePath(fileName))
        // Returns true when there is nothing to delete; otherwise the content is overwritten with
        // zeros of the same length before delete, and delete's result is returned.
        return if (tempFile.exists()) {
            val nullBytes = ByteArray(tempFile.length().toInt())
            for (i in nullBytes.indices) nullBytes[i] = 0
            tempFile.writeBytes(nullBytes)
            tempFile.delete()
        } else true
    }

    fun getCacheDirPath(): String = context.cacheDir.absolutePath

    /**
     * Returns bare file names, not paths, and an empty list when listFiles returns null.
     */
    fun getCacheFiles(): List<String> = context.cacheDir.listFiles()?.map { it.name }.orEmpty()

    fun getCachePathFile(): File = context.cacheDir

    /**
     * Returns file information based on an uri
     * @param url determines the file information
     * @return a FileInfoDataModel
     */
    fun getInfo(
        url: String,
    ): FileInfoDataModel {
        val uri = url.toUri()

        // A document is virtual only when its provider sets FLAG_VIRTUAL_DOCUMENT; a missing flags
        // column (null) or a non-document URI counts as not virtual.
        fun isVirtualFile(context: Context, uri: Uri, flags: Int?): Boolean {
            if (flags == null || !DocumentsContract.isDocumentUri(context, uri)) {
                return false
            }

            return (flags and DocumentsContract.Document.FLAG_VIRTUAL_DOCUMENT) != 0
        }

        fun getInputStreamForVirtualFile(
            resolver: ContentResolver,
            uri: Uri,
        ): InputStream? {
            // Virtual documents have no direct byte stream, so this asks which MIME types the
            // provider can convert to and opens the first one; no types means
            // FileNotFoundException.
            val mimeTypes: Array<String> = resolver.getStreamTypes(uri, "*/*") ?: emptyArray()

            val mimeTypeFilter = if (mimeTypes.isNotEmpty()) mimeTypes[0] else throw FileNotFoundException()

            val openedAsset: AssetFileDescriptor? =
                resolver.openTypedAssetFileDescriptor(uri, mimeTypeFilter, null)

            return openedAsset?.createInputStream()
        }

        val contentResolver = context.contentResolver

        // A null query result or an empty cursor makes the content branch yield null, which the
        // trailing !! turns into a NullPointerException; any other scheme throws
        // IllegalArgumentException.
        return when (uri.scheme) {
            "content" -> {
                contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        // The "flags" column is only present for DocumentsContract providers,
                        // hence the check before reading it.
                        val flags = if (cursor.columnNames.contains("flags")) {
                            cursor.getInt(cursor.getColumnIndexOrThrow("flags"))
                        } else {
                            null
                        }

                        val inputStream: InputStream? =
                            if (isVirtualFile(context, uri, flags)) {
                                getInputStreamForVirtualFile(context.contentResolver, uri)
                            } else {
                                contentResolver.openInputStream(uri)
                            }
                        if (inputStream == null) {
                            throw IllegalStateException("Failed to open an inputStream")
                        }

                        val name = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                        val size = cursor.getInt(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE))
                        // An empty string is used when the provider reports no type.
                        val mimeType = contentResolver.getType(uri) ?: ""

                        FileInfoDataModel(
                            fileName = name,
                            fileSize = size,
                            type = mimeType,
                            url = url,
                            inputStream = inputStream
                        )
                    } else {
                        null
                    }
                }
            }

            "file" -> {
                val path = uri.path ?: throw IllegalArgumentException("Uri path is null: $uri")
                val file = File(path)
                val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: ""
                // Unlike the content branch, which keeps the full display name, this drops the
                // extension, so report.pdf becomes "report".
                val name = file.nameWithoutExtension
                val size = file.length().toInt()
                // For a missing file, length() above yields 0 and openInputStream throws
                // FileNotFoundException.
                val inputStream = contentResolver.openInputStream(uri) ?: throw IllegalStateException("Failed to open an inputStream")

                FileInfoDataModel(
                    fileName = name,
                    fileSize = size,
                    type = mimeType,
                    url = url,
                    inputStream = inputStream
                )
            }

            else -> throw IllegalArgumentException("Uri lacks 'file' scheme: $uri")
        }!!
    }

    /**
     * Mode 0 is MODE_PRIVATE, and getDir creates the directory if needed; fileName is appended
     * unchanged, so a name containing "/" points into a subfolder.
     */
    fun getTempFilePath(fileName: String): String = "${context.getDir(ATTACHMENTS, 0)}/$fileName"
}

/*
 * Builds an AttachmentPost (name, MIME type, compressed image bytes) from a URI string.
 * generateAttachmentPost picks a lookup path by URI scheme, and both paths decode through
 * getBitmap and then compress. Any exception on the way is logged and turned into null, so callers
 * get null instead of a throw.
 */
package com.pelrerel.amiondroid.domain.features.messaging.entities

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.core.net.toFile
import com.pelrerel.amiondroid.domain.features.logging.logError
import com.pelrerel.amiondroid.domain.utils.SdkMigrationHelper
import com.pelrerel.amiondroid.domain.utils.compressedBitmap

class AttachmentDataModelFactoryImpl(
  private val contentResolver: ContentResolver,
  private val sdkMigrationHelper: SdkMigrationHelper
) {
  /**
   * The API-level choice is made inside SdkMigrationHelper, where lint cannot see it, so the
   * NewApi warning is suppressed here.
   */
  @SuppressLint("NewApi")
  private fun getBitmap(uri: Uri): Bitmap {
    return if (sdkMigrationHelper.canUseImageDecoder) {
      val source = ImageDecoder.createSource(contentResolver, uri)
      ImageDecoder.decodeBitmap(source)
    } else {
      MediaStore.Images.Media.getBitmap(contentResolver, uri)
    }
  }

  /**
   * A content URI with an empty query result, or a query that returns null, also yields null.
   */
  @SuppressLint("Range")
  fun generateAttachmentPost(url: String): AttachmentPost? {
    return try {

      val uri = Uri.parse(url)

      if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
        // use closes the cursor even when decoding throws inside the block.
        contentResolver.query(uri, null, null, null, null)?.use { cursor ->
          if (cursor.moveToFirst()) {
            // The display name is read from the first row only.
            val attachmentName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
            val attachmentType = contentResolver.getType(uri).orEmpty()
            // If compressedBitmap returns null, error() throws, which the catch below turns into a
            // logged null result.
            val attachmentImage = compressedBitmap(getBitmap(uri)) ?: error("Failed to convert uri into compressed byte array")
            AttachmentPost(attachmentName, attachmentType, attachmentImage)
          } else {
            null
          }
        }
      } else {
        // toFile only accepts file-scheme URIs. Any other non-content scheme throws here and ends
        // in the catch.
        val file = uri.toFile()
        val attachmentName = file.name
        // The MIME type is guessed from the URL's extension and becomes an empty string when no
        // type is known.
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString())).orEmpty()
        val bitmap = compressedBitmap(getBitmap(uri)) ?: error("Failed to convert uri into compressed byte array")
        AttachmentPost(attachmentName, type, bitmap)
      }
    } catch (exception: Exception) {
      logError(exception)
      null
    }
  }
}

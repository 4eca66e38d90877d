package com.pelrerel.amiondroid.presentation.utils.images

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.pelrerel.amiondroid.domain.features.logging.logError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Helper class that gets remote [Bitmap] from a given Url. If it fails returns null
 */
class BitmapFromUrlHelper(private val context: Context) {

    /**
     * This method calls Coil ImageLoader to get a url bitmap.
     *
     * @return [Bitmap] if success or null if failure
     */
    suspend fun getRemoteBitmap(url: String?): Bitmap? = withContext(Dispatchers.Default) {
        // Any failure, including a non-success result or a non-bitmap drawable failing the casts,
        // is logged and yields null.
        try {
            // setup a request to get the image bitmap from the image url
            val loader = ImageLoader.Builder(context).build()
            // A null url goes into the request unchanged and surfaces as an error result.
            val request = ImageRequest.Builder(context).data(url).build()
            // execute suspends until the request finishes, so the bitmap is ready when this
            // returns.
            val result = (loader.execute(request) as SuccessResult).drawable
            (result as BitmapDrawable).bitmap
        } catch (e: Exception) {
            logError(e)
            null
        }
    }
}

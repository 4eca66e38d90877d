/*
 * Downloads an image with Coil on the IO dispatcher and returns its bitmap, or null when loading
 * fails or the image is not bitmap-backed. Koin creates a new instance each time one is requested.
 */
package com.pelrerel.amiondroid.presentation.features.pushnotifications

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.pelrerel.amiondroid.domain.features.logging.logError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.annotation.Factory

@Factory
class BitmapFromUrlHelper(private val context: Context) {

    suspend fun getRemoteBitmap(url: String?): Bitmap? {
        return withContext(Dispatchers.IO) {
            try {
                val loader = ImageLoader.Builder(context).build()
                val request = ImageRequest.Builder(context)
                    .data(url)
                    .build()
                val result = loader.execute(request)
                // Only a successful result whose drawable is a BitmapDrawable yields a bitmap; any
                // other result, such as an error, gives null, as does a thrown exception once it
                // is logged.
                if (result is SuccessResult) {
                    (result.drawable as? BitmapDrawable)?.bitmap
                } else {
                    null
                }
            } catch (e: Exception) {
                logError(e)

                null
            }
        }
    }
}

/*
 * Builds a Coil image loader for the app; each build() call creates a new loader with capped
 * memory and disk caches and one animated-image decoder chosen by the SdkMigrationHelper.
 */
package com.pelrerel.amiondroid.presentation.compose

import android.annotation.SuppressLint
import android.app.Application
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.util.DebugLogger
import com.pelrerel.amiondroid.domain.utils.SdkMigrationHelper

@SuppressLint("NewApi")
class ImageLoader(
    private val app: Application,
    private val sdkMigrationHelper: SdkMigrationHelper
) {
    fun build(): coil.ImageLoader {
        return coil.ImageLoader.Builder(app).apply {
            // The memory cache is limited to 10% of the memory Coil judges available to the app.
            memoryCache {
                MemoryCache.Builder(app)
                    .maxSizePercent(0.1)
                    .build()
            }
            // The disk cache lives in an image_cache folder under the app's cache directory.
            diskCache {
                DiskCache.Builder()
                    .maxSizePercent(0.05)
                    .directory(app.cacheDir.resolve("image_cache"))
                    .build()
            }

            //Decoders
            components {
                // Use Coil's ImageDecoderDecoder where it can be used, otherwise Coil's GifDecoder
                if (sdkMigrationHelper.getCanUseCoilImageDecoder()) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }

            // HTTP cache headers are ignored, so responses are cached whatever the server directs.
            respectCacheHeaders(false)
            // At most two bitmaps are decoded at the same time.
            bitmapFactoryMaxParallelism(2)
            logger(DebugLogger())
        }.build()
    }
}

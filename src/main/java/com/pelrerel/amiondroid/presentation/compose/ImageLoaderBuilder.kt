/*
 * Provides Coil with its ImageLoader: an in-memory cache at a quarter of the app's available
 * memory, a disk cache in an image_cache folder under the app cache directory at a fifth of disk
 * space, and a decoder for animated images chosen by the SDK helper.
 */
package com.pelrerel.amiondroid.presentation.compose

import android.annotation.SuppressLint
import android.app.Application
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.pelrerel.amiondroid.domain.utils.SdkMigrationHelper
import okio.Path.Companion.toOkioPath

/**
 * NewApi is suppressed for the whole class, so lint does not flag API-level mismatches anywhere in
 * it.
 */
@SuppressLint("NewApi")
class ImageLoaderBuilder(private val app: Application, private val sdkMigrationHelper: SdkMigrationHelper) : ImageLoaderFactory {
    override fun newImageLoader(): ImageLoader =
        ImageLoader.Builder(app)
            .memoryCache {
                MemoryCache.Builder(app)
                    .maxSizePercent(0.25)
                    .build()
            }
            .diskCache {
                DiskCache.Builder()
                    .directory(app.cacheDir.resolve("image_cache").toOkioPath())
                    .maxSizePercent(0.2)
                    .build()
            }
            .components {
                // ImageDecoderDecoder is added only when the helper allows it; otherwise
                // GifDecoder handles animated GIFs.
                if (sdkMigrationHelper.getCanUseCoilImageDecoder()) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .crossfade(100)
            .build()
}

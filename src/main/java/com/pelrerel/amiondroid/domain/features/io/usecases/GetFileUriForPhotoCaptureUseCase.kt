/*
 * Synchronously asks MediaFileCreator for a photo-capture URI and returns it as a success. Any
 * Exception from the getter, including its declared IOException, becomes a FailedToCreateMediaUri
 * failure.
 */
package com.pelrerel.amiondroid.domain.features.io.usecases

import android.net.Uri
import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.io.MediaFileCreator
import org.koin.core.annotation.Factory

@Factory
class GetFileUriForPhotoCaptureUseCase constructor(
    private val mediaFileCreator: MediaFileCreator,
) : SynchronousUseCase<Uri> {
    data class FailedToCreateMediaUri(override val cause: Throwable?) :
        Failure.DataFailure()

    override fun run(): Either<Failure, Uri> {
        return try {
            // The property getter is read on every call to run, and nothing is cached here.
            val uri = mediaFileCreator.fileUriForPhotoCapture
            Either.success(uri)
        } catch (ex: Exception) {
            Either.error(FailedToCreateMediaUri(cause = ex))
        }
    }
}

/*
 * Wraps MediaFileCreator.clearMediaFiles in a suspending use case that returns success on
 * completion and turns any thrown Exception into a FailedToClearMediaFiles failure instead of
 * letting it propagate.
 */
package com.pelrerel.amiondroid.domain.features.io.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.io.MediaFileCreator
import org.koin.core.annotation.Factory

@Factory
class CleanupMediaFilesUseCase constructor(
    private val mediaFileCreator: MediaFileCreator,
) : BaseUseCase<Unit> {
    data class FailedToClearMediaFiles(override val cause: Throwable?): Failure.DataFailure()

    override suspend fun run(): Either<Failure, Unit> {
        return try {
            mediaFileCreator.clearMediaFiles()
            Either.success(Unit)
        } catch (ex: Exception) {
            // Only Exception subclasses are caught here, so an Error thrown during cleanup still
            // propagates to the caller.
            Either.error(
                FailedToClearMediaFiles(ex),
            )
        }
    }
}

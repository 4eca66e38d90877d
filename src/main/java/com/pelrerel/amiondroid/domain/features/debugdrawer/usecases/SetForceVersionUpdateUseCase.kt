/*
 * Builds a fixed AppInfoDataModel and hands it to SetPreviousAppInfoUseCase as the previous app
 * info, then reports success. The version, the 0L value and the timestamp are constants, so every
 * run stores equal data.
 */
package com.pelrerel.amiondroid.domain.features.debugdrawer.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.system.entities.AppInfoDataModel
import com.pelrerel.amiondroid.domain.features.system.usecases.SetPreviousAppInfoUseCase
import java.time.Instant
import org.koin.core.annotation.Factory

@Factory
class SetForceVersionUpdateUseCase(
    private val setPreviousAppInfoUseCase: SetPreviousAppInfoUseCase,
) : SynchronousUseCase<Unit> {
    /**
     * A new model is built on every call, but its contents never change between calls.
     */
    override fun run(): Either<Failure, Unit> {
        // Placeholder previous app info with a fixed version and timestamp
        val previousAppVersion = AppInfoDataModel.Version.General("reset")
        // Instant.parse reads this ISO-8601 text with a Z offset as UTC, and it would throw
        // DateTimeParseException if the text were malformed.
        val timestamp =
            Instant.parse("2023-01-01T18:01:02.123Z")

        // The arguments are positional, in the order version, 0L, timestamp, so reordering the
        // constructor parameters would change what each value means.
        val previousAppInfo =
            AppInfoDataModel(
                previousAppVersion,
                0L,
                timestamp,
            )

        // Store it as the previous app info so a version update is detected
        setPreviousAppInfoUseCase.invoke(SetPreviousAppInfoUseCase.Params(previousAppInfo))

        // Success is returned without reading the result of the invoke call above.
        return Unit.success()
    }
}

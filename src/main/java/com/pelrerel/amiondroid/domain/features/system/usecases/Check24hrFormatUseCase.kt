/*
 * Reads the system's 24-hour clock setting for the injected context on each run, stores it in the
 * SystemRepository, and always returns success.
 */
package com.pelrerel.amiondroid.domain.features.system.usecases

import android.content.Context
import android.text.format.DateFormat
import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.system.repositories.SystemRepository
import org.koin.core.annotation.Factory

@Factory
class Check24hrFormatUseCase(
    private val context: Context,
    private val systemRepository: SystemRepository,
) : BaseUseCase<Unit> {
    override suspend fun run(): Either<Failure, Unit> {
        val enabled = DateFormat.is24HourFormat(context)

        // Stored on every run, so calling the use case again picks up a setting the user changed
        // later.
        systemRepository.apply24hrFormatEnabled(enabled)
        return Unit.success()
    }
}

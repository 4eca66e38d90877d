/*
 * Returns the saved previous app info as success, or the NoPreviousAppInfo failure when the
 * repository holds none. A PackageManager.NameNotFoundException from the getter is thrown rather
 * than converted.
 */
package com.pelrerel.amiondroid.domain.features.system.usecases

import android.content.pm.PackageManager
import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.system.entities.AppInfoDataModel
import com.pelrerel.amiondroid.domain.features.system.repositories.SystemRepository
import org.koin.core.annotation.Factory

@Factory
class GetPreviousAppInfoUseCase(
    private val systemRepository: SystemRepository,
) : SynchronousUseCase<AppInfoDataModel> {
    @Throws(PackageManager.NameNotFoundException::class)
    override fun run(): Either<Failure, AppInfoDataModel> {
        return systemRepository.previousAppInfo?.let { Either.success(it) }
            ?: Either.error(NoPreviousAppInfo)
    }

    /**
     * A single shared instance, so callers can detect this case by identity or with an is check.
     */
    object NoPreviousAppInfo : Failure.DataFailure("No previous app info saved!")
}

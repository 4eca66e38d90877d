/*
 * Returns the repository's current app info wrapped as success. It never yields a Failure, so a
 * PackageManager.NameNotFoundException from the property getter reaches the caller as an exception
 * instead.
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
class GetCurrentAppInfoUseCase(
    private val systemRepository: SystemRepository,
) : SynchronousUseCase<AppInfoDataModel> {
    @Throws(PackageManager.NameNotFoundException::class)
    override fun run(): Either<Failure, AppInfoDataModel> {
        return Either.success(systemRepository.currentAppInfo)
    }
}

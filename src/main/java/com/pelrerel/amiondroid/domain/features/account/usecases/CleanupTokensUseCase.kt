/*
 * Clears the stored access token, refresh token and legacy access token through the migration
 * repository, then reports success.
 */
package com.pelrerel.amiondroid.domain.features.account.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.repositories.MigrationRepository

class CleanupTokensUseCase(private val migrationRepository: MigrationRepository) :
    BaseUseCase<Unit> {
    override suspend fun run(): Either<Failure, Unit> {
        migrationRepository.clearAccessToken()
        migrationRepository.clearRefreshToken()
        migrationRepository.clearLegacyAccessToken()
        // No result from the clear calls is checked, so only a thrown exception can stop success.
        return Unit.success()
    }
}

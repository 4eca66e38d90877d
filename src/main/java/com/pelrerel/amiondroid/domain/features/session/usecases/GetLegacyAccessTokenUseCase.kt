/*
 * Reads an encrypted legacy access token from the migration repository, decrypts it with
 * CipherHelper and returns the plaintext. Each failure has its own object. Nothing stored gives
 * NoLegacyAccessToken, a throwing decrypt gives DecryptionFailure, and empty plaintext gives
 * FailedToRetrieveAuthToken. Only a non-empty decrypted token is logged and returned.
 */
package com.pelrerel.amiondroid.domain.features.session.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.repositories.MigrationRepository
import com.pelrerel.amiondroid.domain.features.logging.LogLevel
import com.pelrerel.amiondroid.domain.features.logging.log
import com.pelrerel.amiondroid.domain.utils.CipherHelper

/**
 * Get deprecated access token from shared prefs
 */
@Deprecated("Use get access token use case")
class GetLegacyAccessTokenUseCase(
    private val migrationRepository: MigrationRepository,
    private val cipherHelper: CipherHelper
) :
    BaseUseCase<CharSequence> {

    override suspend fun run(): Either<Failure, CharSequence> {
        val encryptedAccessToken = migrationRepository.getLegacyAccessToken()

        // Null and empty both count as absent, and the check smart-casts the value to non-null for
        // decrypt.
        if (encryptedAccessToken.isNullOrEmpty()) {
            return Either.error(NoLegacyAccessToken)
        }

        // This holds the decrypted access token. Any exception from decryption
        // becomes DecryptionFailure, and a null result becomes empty.
        val plaintextAccessToken = try {
            cipherHelper.decrypt(encryptedAccessToken).orEmpty()
        } catch (throwable: Exception) {
            // This return leaves run from inside the catch and discards the exception.
            return Either.error(DecryptionFailure)
        }

        // Reached both when decrypt returns null and when it returns empty text.
        if (plaintextAccessToken.isEmpty()) {
            return Either.error(FailedToRetrieveAuthToken)
        }

        log("Found legacy access token in sharedprefs!", LogLevel.I)

        return Either.success(plaintextAccessToken)
    }

    object NoLegacyAccessToken : Failure.DataFailure("No legacy access token found!")
    object DecryptionFailure : Failure.DataFailure("Failed to decrypt legacy access token")
    /**
     * This is a separate object from the one of the same name in
     * GetAccessTokenFromDeviceAccountUseCase.
     */
    object FailedToRetrieveAuthToken : Failure.DataFailure("Failed to retrieve auth token from legacy prefs")
}

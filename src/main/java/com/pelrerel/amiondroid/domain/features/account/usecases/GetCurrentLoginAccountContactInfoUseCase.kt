/*
 * Reads the current configuration and returns its login's contact info when that value is an email
 * address. Otherwise it returns InvalidEmailFailure.
 */
package com.pelrerel.amiondroid.domain.features.account.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetCurrentConfigurationUseCase
import com.pelrerel.amiondroid.domain.utils.isEmail
import org.koin.core.annotation.Factory

@Factory
class GetCurrentLoginAccountContactInfoUseCase(
    private val getCurrentConfigurationUseCase: GetCurrentConfigurationUseCase
) : BaseUseCase<String> {
    /**
     * A single shared failure object, returned both when no configuration value is available and
     * when the contact info is not an email.
     */
    object InvalidEmailFailure : Failure.DataFailure()

    override suspend fun run(): Either<Failure, String> {
        /**
         * If the configuration has no login, the login!! assertion throws rather than producing
         * InvalidEmailFailure.
         */
        return getCurrentConfigurationUseCase().getOrNull()?.let { it.login!!.contactInfo }?.takeIf {
            it.isEmail()
        }?.let { Either.success(it) } ?: Either.error(InvalidEmailFailure)
    }
}

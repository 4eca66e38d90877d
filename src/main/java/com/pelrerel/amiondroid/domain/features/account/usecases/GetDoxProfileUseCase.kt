/*
 * Returns the repository's Dox profile wrapped in a success result; run has no error branch, so it
 * never produces a Failure value itself.
 */
package com.pelrerel.amiondroid.domain.features.account.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.DoxProfileDataModel
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository

class GetDoxProfileUseCase(private val accountRepository: AccountRepository) : BaseUseCase<DoxProfileDataModel> {

    override suspend fun run(): Either<Failure, DoxProfileDataModel> {
        // Any exception from getDoxProfile is not caught here.
        return Either.success(accountRepository.getDoxProfile())
    }
}

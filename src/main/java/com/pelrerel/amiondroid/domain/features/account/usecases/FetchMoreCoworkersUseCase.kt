/*
 * Asks the account repository to load more coworkers and reports success once that call returns;
 * nothing from the call is passed back, so this use case only starts the load.
 */
package com.pelrerel.amiondroid.domain.features.account.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository

class FetchMoreCoworkersUseCase(private val accountRepository: AccountRepository) : BaseUseCase<Unit> {
    override suspend fun run(): Either<Failure, Unit> {
        accountRepository.getMoreCoworkers()
        return Unit.success()
    }
}

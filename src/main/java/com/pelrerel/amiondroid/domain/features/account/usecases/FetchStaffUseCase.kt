/*
 * Asks the account repository to fetch staff for one account username and returns Unit success
 * without passing back any data.
 */
package com.pelrerel.amiondroid.domain.features.account.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import org.koin.core.annotation.Factory

@Factory
class FetchStaffUseCase(
    private val accountRepository: AccountRepository
) : ParamsUseCase<Unit, FetchStaffUseCase.Params> {
    override suspend fun run(params: Params): Either<Failure, Unit> {
        // The repository call's result is not inspected, so success only means the call returned
        // without throwing.
        accountRepository.fetchStaff(params.accountUsername)
        return Unit.success()
    }

    data class Params(val accountUsername: String)
}

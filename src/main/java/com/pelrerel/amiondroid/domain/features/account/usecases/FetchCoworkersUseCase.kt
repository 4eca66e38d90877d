/*
 * Triggers a coworker search in the account repository and returns Unit success. The fetched data
 * is not returned, so callers must read it through the repository.
 */
package com.pelrerel.amiondroid.domain.features.account.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import org.koin.core.annotation.Factory

@Factory
class FetchCoworkersUseCase(
    private val accountRepository: AccountRepository
) : ParamsUseCase<Unit, FetchCoworkersUseCase.Params> {
    override suspend fun run(params: Params): Either<Failure, Unit> {
        // Queries of zero or one character skip the fetch but still return success. For example,
        // "a" triggers nothing, while "ab" is fetched.
        if (params.query.length > 1) {
            accountRepository.fetchCoworkers(params.query, params.firstPageOnly)
        }
        return Unit.success()
    }

    data class Params(
        val query: String,
        val firstPageOnly: Boolean
    )
}

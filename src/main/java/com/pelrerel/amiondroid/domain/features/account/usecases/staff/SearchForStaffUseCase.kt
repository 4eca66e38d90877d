/*
 * Starts a staff search by acting only on the repository cache: it looks up the pages cached for
 * the account and query, and requests page 1 only when none exist. Nothing is returned to the
 * caller, so results must be read through the repository's observable staff search.
 */
package com.pelrerel.amiondroid.domain.features.account.usecases.staff

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import org.koin.core.annotation.Factory

/**
 * Searches for the first page of staff for the given account and [Params.query], unless results are already cached.
 */
@Factory
class SearchForStaffUseCase(
    private val accountRepository: AccountRepository
) : ParamsUseCase<Unit, SearchForStaffUseCase.Params> {
    override suspend fun run(params: Params): Either<Failure, Unit> {
        val staff = accountRepository.getCachedStaff(
            accountUsername = params.accountUsername,
            query = params.query
        )
        // Any non-null cache, even an empty list, skips the request, so repeating the same search
        // does not refetch page 1.
        if (staff == null) {
            accountRepository.searchForStaff(
                accountUsername = params.accountUsername,
                query = params.query,
                page = 1
            )
        }

        // Always succeeds; whatever searchForStaff returns is discarded.
        return Unit.success()
    }

    data class Params(val accountUsername: String, val query: String)
}

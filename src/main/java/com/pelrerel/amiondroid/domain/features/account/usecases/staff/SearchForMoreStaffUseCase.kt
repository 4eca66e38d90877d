/*
 * Requests the page after the last cached one for an account and query, so a paged staff search
 * can be extended. It reads the repository cache, compares the last page's number with the total,
 * and calls searchForStaff only when more pages remain. It never returns the fetched data, and it
 * reports success either way.
 */
package com.pelrerel.amiondroid.domain.features.account.usecases.staff

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import org.koin.core.annotation.Factory

@Factory
class SearchForMoreStaffUseCase(
    private val accountRepository: AccountRepository
) : ParamsUseCase<Unit, SearchForMoreStaffUseCase.Params> {

    override suspend fun run(params: Params): Either<Failure, Unit> {
        // When the repository returns null for this account and query, nothing is requested.
        accountRepository.getCachedStaff(
            accountUsername = params.accountUsername,
            query = params.query
        )?.let {
            val lastPage = it.lastOrNull()
            // Only fetch the next page when the last cached page is not the final one.
            if (lastPage != null && lastPage.currentPage < lastPage.totalPages) {
                // Example: a last cached page 2 of 5 requests page 3; page 5 of 5 requests
                // nothing.
                accountRepository.searchForStaff(
                    accountUsername = params.accountUsername,
                    query = params.query,
                    page = lastPage.currentPage + 1
                )
            }
        }

        // The result of searchForStaff is not inspected, so success is returned whether or not a
        // fetch was made.
        return Unit.success()
    }

    data class Params(val accountUsername: String, val query: String)
}

/*
 * Turns the repository's stream of cached staff search pages for one account and query into a
 * stream of results. Each list of pages is passed on as success when the first page has items, and
 * otherwise becomes NoResultsExist. Before any repository emission, the flow emits
 * LoadingResultsFromCache. Both markers are Failure values, so a collector sees them on the error
 * side of Either alongside real failures.
 */
package com.pelrerel.amiondroid.domain.features.account.usecases.staff

import com.pelrerel.amiondroid.domain.Page
import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.FlowParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.StaffDataModel
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import org.koin.core.annotation.Factory

@Factory
class ObserveStaffSearchResultsUseCase(
    private val accountRepository: AccountRepository
) : FlowParamsUseCase<List<Page<StaffDataModel>>, ObserveStaffSearchResultsUseCase.Params> {

    override fun run(params: Params): Flow<Either<Failure, List<Page<StaffDataModel>>>> {
        return accountRepository.observeStaffSearch(
            accountUsername = params.accountUsername,
            query = params.query
        )
            .map { pages ->
                return@map if (pages.firstOrNull()?.items?.isNotEmpty() == true) {
                    // Only the first page decides the outcome: if it holds items, the whole list
                    // is emitted, later pages included.
                    Either.success(pages)
                } else {
                    // Also reached when the page list is empty or the first page's items are null;
                    // a non-empty second page cannot rescue an empty first page.
                    Either.error<Failure>(NoResultsExist)
                }
            }
            // Signals that cached results are being loaded before the first page arrives.
            .onStart { emit(Either.error(LoadingResultsFromCache)) }
    }

    data class Params(val accountUsername: String, val query: String)

    /**
     * Cached results for the query are being loaded.
     */
    data object LoadingResultsFromCache : Failure.DataFailure()

    /**
     * The User searched, and there exist NO results.
     */
    data object NoResultsExist : Failure.DataFailure()
}

/*
 * Streams paged coworker search results for a query from the account repository, each wrapped as
 * an Either. Queries shorter than two characters end at once with a single NoSearchQuery error.
 * Longer queries emit LoadingCoworkersFromCache first, and then map each repository emission to a
 * success or to NoCoworkersExist.
 */
package com.pelrerel.amiondroid.domain.features.account.usecases

import com.pelrerel.amiondroid.domain.Page
import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.FlowParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.StaffDataModel
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import org.koin.core.annotation.Factory

@Factory
class ObserveCoworkersUseCase(
    private val accountRepository: AccountRepository,
) : FlowParamsUseCase<List<Page<StaffDataModel>>, ObserveCoworkersUseCase.Params> {

    data class Params(val query: String)

    /**
     * LoadingCoworkersFromCache is a Failure that is emitted first on every search, before the
     * repository delivers any data.
     */
    object NoSearchQuery : Failure.DataFailure()
    object NoCoworkersExist : Failure.DataFailure()
    object LoadingCoworkersFromCache : Failure.DataFailure()

    override fun run(params: Params): Flow<Either<Failure, List<Page<StaffDataModel>>>> {
        /**
         * An empty query or "a" gives NoSearchQuery, while "ab" starts a search.
         */
        return if (params.query.length > 1) {
            accountRepository.observeCoworkers(params.query).map {
                // Only the first page is checked, so a missing or empty first page gives
                // NoCoworkersExist even if later pages hold items.
                if (!it.firstOrNull()?.items.isNullOrEmpty()) Either.success(it)
                else Either.error<Failure>(NoCoworkersExist)
            }.onStart { emit(Either.error(LoadingCoworkersFromCache)) }

        } else flowOf(Either.error(NoSearchQuery))
    }
}

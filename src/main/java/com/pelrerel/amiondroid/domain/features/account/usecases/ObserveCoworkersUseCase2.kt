/*
 * Turns the repository's coworker stream into results. Null emissions are dropped, and each
 * remaining snapshot is wrapped as a success or as the NoCoworkers failure.
 */
package com.pelrerel.amiondroid.domain.features.account.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.FlowUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.StaffsDataModel
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class ObserveCoworkersUseCase2(val accountRepository: AccountRepository) : FlowUseCase<StaffsDataModel> {

    override fun run(): Flow<Either<Failure, StaffsDataModel>> {
        // A null emission is skipped rather than reported, so collectors only ever see actual
        // snapshots.
        return accountRepository.observeCoworkers().filterNotNull().map { staffsResult ->
            // An empty staff list is only a failure once refreshing has finished
            when(staffsResult.staff.isNotEmpty() || staffsResult.isRefreshing){
                // For example, an empty staff list with isRefreshing true is still a success, so a
                // loading state gets through.
                true -> Either.success(staffsResult)
                false -> Either.error(NoCoworkers)
            }
        }
    }

    object NoCoworkers : Failure.FeatureFailure()
}

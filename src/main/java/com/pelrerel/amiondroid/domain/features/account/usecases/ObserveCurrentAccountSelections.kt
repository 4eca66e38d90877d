/*
 * Exposes the repository's current account selections as a stream of results in which every
 * emitted value is wrapped as a success, so this use case never produces a failure of its own.
 */
package com.pelrerel.amiondroid.domain.features.account.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.FlowUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.AccountSelectionsDataModel
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class ObserveCurrentAccountSelections(private val accountRepository: AccountRepository) :
    FlowUseCase<AccountSelectionsDataModel> {

    /**
     * The flow builder defers the repository call until collection, so
     * observeCurrentAccountSelections is called again for each new collector.
     */
    override fun run(): Flow<Either<Failure, AccountSelectionsDataModel>> = flow {
        emitAll(
            accountRepository.observeCurrentAccountSelections().map(Either.Companion::success)
        )
    }
}

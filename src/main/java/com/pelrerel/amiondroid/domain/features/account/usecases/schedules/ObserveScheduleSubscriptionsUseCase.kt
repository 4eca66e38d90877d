/*
 * Maps the repository's stream of schedule subscriptions into a Flow, filtering each emitted list
 * by account username when one is given. Every emission is wrapped as a success, even an empty
 * list. Unlike the one-shot lookup, an empty result never becomes a failure here.
 */
package com.pelrerel.amiondroid.domain.features.account.usecases.schedules

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.FlowParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.ScheduleDataModel
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import org.koin.core.annotation.Factory

@Factory
class ObserveScheduleSubscriptionsUseCase(
    private val accountRepository: AccountRepository,
) : FlowParamsUseCase<List<ScheduleDataModel>, ObserveScheduleSubscriptionsUseCase.Params> {
    override fun run(params: Params): Flow<Either<Failure, List<ScheduleDataModel>>> {
        return accountRepository.observeScheduleSubscriptions()
            .map { result ->
                val filtered =
                    if (params.accountUsername.isNotEmpty()) {
                        result.filter { it.account.username == params.accountUsername }
                    } else {
                        result
                    }
                Either.success(filtered)
            }
    }

    /**
     * Shortcut that observes the subscriptions of all accounts without building Params.
     */
    operator fun invoke(): Flow<Either<Failure, List<ScheduleDataModel>>> = run(Params())

    data class Params(
        val accountUsername: String = "",
    )
}

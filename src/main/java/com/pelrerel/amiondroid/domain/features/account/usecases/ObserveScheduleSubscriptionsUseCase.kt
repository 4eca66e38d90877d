/*
 * Narrows the repository's stream of schedule subscriptions to those belonging to one account
 * username, re-filtering every list the repository emits. A list with matches is emitted as a
 * success, and an empty result becomes the NoAccountSubscriptionsFound failure.
 */
package com.pelrerel.amiondroid.domain.features.account.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.FlowParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.ScheduleDataModel
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveScheduleSubscriptionsUseCase(
    private val accountRepository: AccountRepository
) : FlowParamsUseCase<List<ScheduleDataModel>, ObserveScheduleSubscriptionsUseCase.Params> {

    data class Params(
        val accountUsername: String = ""
    )

    override fun run(params: Params): Flow<Either<Failure, List<ScheduleDataModel>>> {
        return accountRepository.observeScheduleSubscriptions().map { list ->
            val scheduleSubscriptions =
                list.filter { it.account.username == params.accountUsername }
            // An empty repository list and a list with no entries for this account both lead to
            // the same failure.
            when (scheduleSubscriptions.isNotEmpty()) {
                true -> Either.success(scheduleSubscriptions)
                false -> Either.error(NoAccountSubscriptionsFound)
            }
        }
    }

    object NoAccountSubscriptionsFound : Failure.DataFailure("No account subscriptions found.")
}

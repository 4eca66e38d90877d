/*
 * Fetches every schedule subscription from the account repository once, then can narrow the list
 * to one account by username. In either branch an empty list becomes the
 * NoScheduleSubscriptionsFound failure instead of an empty success. Callers therefore have to
 * handle "none" as an error.
 */
package com.pelrerel.amiondroid.domain.features.account.usecases.schedules

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.ScheduleDataModel
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository

import org.koin.core.annotation.Factory

@Factory
class GetScheduleSubscriptionsUseCase(
    private val accountRepository: AccountRepository,
) : ParamsUseCase<List<ScheduleDataModel>, GetScheduleSubscriptionsUseCase.Params> {
    object NoScheduleSubscriptionsFound : Failure.DataFailure(
        "No schedule subscriptions found.",
    )

    override suspend fun run(params: Params): Either<Failure, List<ScheduleDataModel>> {
        return when {
            // A blank username means no filter: empty, as in the default Params, or whitespace
            // only. For example, "  " returns every subscription.
            params.accountUsername.isBlank() -> {
                val result = accountRepository.getScheduleSubscriptions()

                if (result.isEmpty()) {
                    Either.error(NoScheduleSubscriptionsFound)
                } else {
                    Either.success(result)
                }
            }
            else -> {
                // The full list is fetched and then filtered in memory. The match is exact and
                // case-sensitive, so "Alice" does not match "alice".
                val result =
                    accountRepository.getScheduleSubscriptions().filter {
                        it.account.username == params.accountUsername
                    }

                if (result.isEmpty()) {
                    // An account that exists but has no subscriptions gets the same failure as
                    // when there are no subscriptions at all.
                    Either.error(NoScheduleSubscriptionsFound)
                } else {
                    Either.success(result)
                }
            }
        }
    }

    data class Params(
        val accountUsername: String = "",
    )
}

/*
 * Reads every schedule subscription from the repository and keeps only those whose account
 * username equals Params.accountUsername, unless that is blank. A result with no entries becomes
 * NoScheduleSubscriptionsFound, so callers never get an empty success.
 */
package com.pelrerel.amiondroid.domain.features.account.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.ScheduleDataModel
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository

class GetScheduleSubscriptionsUseCase(
        private val accountRepository: AccountRepository
) : ParamsUseCase<List<ScheduleDataModel>, GetScheduleSubscriptionsUseCase.Params> {

    override suspend fun run(params: Params): Either<Failure, List<ScheduleDataModel>> {
        with(accountRepository.getScheduleSubscriptions()) {
            // A blank username keeps every subscription
            val minimumList =
                    if (params.accountUsername.isBlank()) this
                    else filter { it.account.username == params.accountUsername }
            // For example, two subscriptions for user a filtered by username b leave an empty
            // list, which yields the error.
            return if (minimumList.isNullOrEmpty()) Either.error(NoScheduleSubscriptionsFound)
            else Either.success(minimumList)
        }
    }

    data class Params(val accountUsername: String = "")
    object NoScheduleSubscriptionsFound : Failure.DataFailure("No schedule subscriptions found.")
}

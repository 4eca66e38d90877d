/*
 * Collects the ids of the staff an account follows by loading the account's schedule subscriptions
 * and reducing each one to its staff id. If the lookup fails, getOrDefault falls back to an empty
 * list, so run always returns a success and the set may be empty.
 */
package com.pelrerel.amiondroid.domain.features.account.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.usecases.schedules.GetScheduleSubscriptionsUseCase
import org.koin.core.annotation.Factory

@Factory
class GetFollowedStaffIdsUseCase(
    private val getScheduleSubscriptionsUseCase: GetScheduleSubscriptionsUseCase,
) : ParamsUseCase<Set<Long>, GetFollowedStaffIdsUseCase.Params> {

    data class Params(val accountUsername: String)

    override suspend fun run(params: Params): Either<Failure, Set<Long>> {
        val schedules = getScheduleSubscriptionsUseCase(
            GetScheduleSubscriptionsUseCase.Params(params.accountUsername)
        ).getOrDefault(emptyList())
        
        /**
         * Converting to a set drops repeats: two subscriptions to staff 7 and one to staff 9 give
         * {7, 9}.
         */
        val followedIds = schedules.map { it.staff.id }.toSet()
        return Either.success(followedIds)
    }
}

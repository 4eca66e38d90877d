/*
 * Turns an account's schedule subscriptions into two sets of staff ids: one from schedules the
 * user owns and one from all others. A new pair is emitted each time the subscriptions flow emits,
 * and it is always wrapped as success.
 */
package com.pelrerel.amiondroid.domain.features.whoison.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.bases.usecases.FlowParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.ScheduleDataModel
import com.pelrerel.amiondroid.domain.features.account.usecases.schedules.ObserveScheduleSubscriptionsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory

@Factory
class ObserveFollowedStaffIdsUseCase(
    private val observeScheduleSubscriptionsUseCase: ObserveScheduleSubscriptionsUseCase
) : FlowParamsUseCase<ObserveFollowedStaffIdsUseCase.FollowedStaffIds, ObserveFollowedStaffIdsUseCase.Params> {

    override fun run(params: Params): Flow<Either<Failure, FollowedStaffIds>> {
        return observeScheduleSubscriptionsUseCase(
            ObserveScheduleSubscriptionsUseCase.Params(params.accountUsername)
        ).map { result ->
            val schedules = result.getOrDefault(emptyList())
            // Any result that getOrDefault does not resolve to a list becomes an empty list here,
            // giving two empty sets instead of an error.
            val owners = schedules.filter { it.owner }
            // Each schedule goes into exactly one group. A staff id can still appear in both sets
            // if that staff member has both owned and other schedules.
            val others = schedules.filter { it.owner.not() }
            Either.success(
                FollowedStaffIds(
                    ownerIds = owners.toIds(),
                    otherIds = others.toIds()
                )
            )
        }
    }

    /**
     * Duplicate ids collapse in the set. For example, schedules for staff 5, 5 and 9 give {5, 9}.
     */
    private fun List<ScheduleDataModel>.toIds(): Set<Long> = map { it.staff.id }.toSet()

    /**
     * The username defaults to an empty string and is passed unchanged to the subscriptions use
     * case.
     */
    data class Params(
        val accountUsername: String = "",
    )

    data class FollowedStaffIds(
        val ownerIds: Set<Long>,
        val otherIds: Set<Long>
    )
}

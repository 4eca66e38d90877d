/*
 * Adds schedule subscriptions for staff under accounts, gives each staff member a random colour,
 * then clears the followed and compare shifts in ShiftRepository. Subscriptions run concurrently,
 * and within each one the repository add comes before the colour assignment. The clears wait for
 * all of them, and the result is a Unit success.
 */
package com.pelrerel.amiondroid.domain.features.account.usecases.schedules

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.ScheduleSubscriptionPost
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.settings.colors.usecases.AssignRandomColorForStaffUseCase
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import org.koin.core.annotation.Factory

@Factory
class AddScheduleSubscriptionsUseCase(
    private val accountRepository: AccountRepository,
    private val assignRandomColorForStaffUseCase: AssignRandomColorForStaffUseCase,
    private val shiftRepository: ShiftRepository
) : ParamsUseCase<Unit, AddScheduleSubscriptionsUseCase.Params> {

    override suspend fun run(params: Params): Either<Failure, Unit> {
        // coroutineScope waits for every async child. An exception in any child cancels the others
        // and is rethrown, so the clears and the success below are then skipped.
        coroutineScope {
            params.subscriptions.map { subscriptionData ->
                async {
                    accountRepository.addScheduleSubscription(
                        accountUsername = subscriptionData.accountUsername,
                        staffId = subscriptionData.staffId,
                        own = subscriptionData.own
                    )

                    // The colour use case's result goes through getOrThrow inside the child rather
                    // than being mapped into this use case's Either.
                    assignRandomColorForStaffUseCase(
                        AssignRandomColorForStaffUseCase.Params(
                            staffId = subscriptionData.staffId,
                            accountUsername = subscriptionData.accountUsername
                        )
                    ).getOrThrow()
                }
            }.awaitAll()

            // With an empty subscription list, awaitAll returns at once and both clears still run.
            shiftRepository.clearAllFollowedShifts()
            shiftRepository.clearCompareShifts()
        }

        return Unit.success()
    }

    data class Params(
        val subscriptions: List<ScheduleSubscriptionPost>
    )

    companion object {
        /**
         * Wraps one subscription in a single-element Params, with own defaulting to false. For
         * example, createParams("a", 7) gives one ScheduleSubscriptionPost for staff 7 under
         * account "a" with own set to false.
         */
        fun createParams(
            accountUsername: String,
            staffId: Long,
            own: Boolean = false
        ) = Params(
            subscriptions = listOf(
                ScheduleSubscriptionPost(
                    accountUsername = accountUsername,
                    staffId = staffId,
                    own = own
                )
            )
        )
    }
}

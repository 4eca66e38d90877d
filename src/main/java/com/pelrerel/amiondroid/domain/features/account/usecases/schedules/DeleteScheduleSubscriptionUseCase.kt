/*
 * Removes one schedule subscription, chosen by account username and staff id, through the account
 * repository, then empties the followed-shift and compare-shift data in the shift repository. The
 * value returned by the deletion is never checked, and nothing here catches errors from the three
 * calls. Success is returned once all three complete.
 */
package com.pelrerel.amiondroid.domain.features.account.usecases.schedules

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository

import org.koin.core.annotation.Factory

@Factory
class DeleteScheduleSubscriptionUseCase(
    private val accountRepository: AccountRepository,
    private val shiftRepository: ShiftRepository,
) : ParamsUseCase<Unit, DeleteScheduleSubscriptionUseCase.Params> {
    override suspend fun run(params: Params): Either<Failure, Unit> {
        accountRepository.deleteScheduleSubscription(
            params.accountUsername,
            params.staffId,
        )

        // Both clear calls take no arguments, so they are not limited to the staff id that was
        // just removed.
        shiftRepository.clearAllFollowedShifts()
        shiftRepository.clearCompareShifts()

        return Unit.success()
    }

    data class Params(
        val accountUsername: String,
        val staffId: Long,
    )
}

/*
 * Removes one followed staff schedule from an account by clearing it from three stores in turn:
 * the account's subscription record, the followed shifts kept for that staff member and login, and
 * the color assigned to that staff member for the account.
 */
package com.pelrerel.amiondroid.domain.features.account.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.settings.colors.sources.ColorsRepository
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository

class DeleteScheduleSubscriptionUseCase(private val accountRepository: AccountRepository,
                                        private val shiftRepository: ShiftRepository,
                                        private val colorsRepository: ColorsRepository
) : ParamsUseCase<Unit, DeleteScheduleSubscriptionUseCase.Params> {
    data class Params(
            val accountUsername: String,
            val staffId: Long
    )

    /**
     * The values the three calls return are not inspected, so the result is success once they
     * complete, and an exception from any of them escapes rather than becoming an error result.
     */
    override suspend fun run(params: Params): Either<Failure, Unit> {
        accountRepository.deleteScheduleSubscription(params.accountUsername, params.staffId)
        shiftRepository.removedFollowedShiftByStaffIdAndLogin(params.staffId, params.accountUsername)
        colorsRepository.deleteColorByStaffIdAndAccount(params.staffId, params.accountUsername)

        return Unit.success()
    }
}

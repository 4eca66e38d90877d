/*
 * Removes everything tied to one account username: its cached and followed shifts, its
 * subscription, its schedule subscriptions and its colors. Shifts here are removed by login, while
 * CheckBaseAccountSyncUseCase removes them by department. Success is returned once all five calls
 * finish, and none of their results is checked.
 */
package com.pelrerel.amiondroid.domain.features.account.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.settings.colors.sources.ColorsRepository
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository

class DeleteAccountSubscriptionUseCase(
    private val accountRepository: AccountRepository,
    private val shiftRepository: ShiftRepository,
    private val colorsRepository: ColorsRepository
) : ParamsUseCase<Unit, DeleteAccountSubscriptionUseCase.Params> {
    override suspend fun run(params: Params): Either<Failure, Unit> {
        shiftRepository.removeShiftsByLogin(params.accountUsername)
        shiftRepository.removeFollowedShiftsByLogin(params.accountUsername)
        accountRepository.deleteAccountSubscription(params.accountUsername)
        accountRepository.clearScheduleSubscriptions(params.accountUsername)
        colorsRepository.deleteColorsByAccount(params.accountUsername)

        return Unit.success()
    }

    /**
     * This username is the key for all five removals in run.
     */
    data class Params(val accountUsername: String)
}

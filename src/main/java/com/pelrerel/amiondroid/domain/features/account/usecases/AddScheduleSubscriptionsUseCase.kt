/*
 * Runs one add-and-color request per subscription concurrently inside a coroutineScope and waits
 * for all of them. It then removes the followed shifts of the first subscription's account and
 * returns success. Errors are not turned into an Either error here: an exception in any async
 * request cancels the other requests and is rethrown from run.
 */
package com.pelrerel.amiondroid.domain.features.account.usecases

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

/**
 * Adds every schedule subscription, assigns a random color to each subscribed staff, then
 * removes the followed shifts of the first subscription's account.
 */
class AddScheduleSubscriptionsUseCase(
    private val accountRepository: AccountRepository,
    private val assignRandomColorForStaffUseCase: AssignRandomColorForStaffUseCase,
    private val shiftRepository: ShiftRepository) :
        ParamsUseCase<Unit, AddScheduleSubscriptionsUseCase.Params> {

    data class Params(
        val subscriptions: List<ScheduleSubscriptionPost>
    )

    override suspend fun run(params: Params): Either<Failure, Unit> {
        coroutineScope {
            // Each subscription becomes one async child, so three subscriptions start three
            // concurrent requests.
            val requests = params.subscriptions.map {
                async {
                    // Within one request the subscription is added before its color is assigned;
                    // there is no ordering between requests.
                    accountRepository.addScheduleSubscription(it.accountUsername, it.staffId, it.own)
                    assignRandomColorForStaffUseCase.invoke(
                        AssignRandomColorForStaffUseCase.Params(it.staffId, it.accountUsername)).getOrThrow()
                }
            }
            // wait until all subscriptions have been added
            requests.awaitAll()
        }

        // remove any followed shifts from the account of the first subscription
        val accountUsername = params.subscriptions.firstOrNull()?.accountUsername
        /**
         * With an empty list no requests run and no shifts are removed, yet run still returns
         * success.
         */
        if (accountUsername != null) {
            shiftRepository.removeFollowedShiftsByLogin(accountUsername)
        }

        return Unit.success()
    }
}

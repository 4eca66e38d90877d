/*
 * Emits whether the prompt to claim a schedule should show, recomputed whenever the schedule
 * subscriptions or the stored next-show date change, with each result wrapped as a success.
 */
package com.pelrerel.amiondroid.domain.features.schedule.myschedule.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.FlowUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.ScheduleDataModel
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.schedule.myschedule.sources.MySchedulePrefs
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory

@Factory
class CheckShouldShowClaimYourScheduleUseCase(
    private val accountRepository: AccountRepository,
    private val mySchedulePrefs: MySchedulePrefs,
    private val dateTimeHelper: DateTimeHelper
): FlowUseCase<Boolean> {
    override fun run(): Flow<Either<Failure, Boolean>> {
        // combine waits until both flows have emitted once. After that it recomputes on each new
        // value from either flow. Repeated identical dates are dropped first.
        return accountRepository.observeScheduleSubscriptions()
            .combine(
                mySchedulePrefs
                    .observeShowClaimYourScheduleNextDate()
                    .distinctUntilChanged(),
            ) { subscriptions, nextDate ->
                val isAnyOwnedByUser = subscriptions.any { it.owner }
                // True only with at least one subscription, none owned by the user, and no stored
                // date or one before today. For example, two unowned subscriptions with a null
                // date give true, while an empty list gives false.
                subscriptions.isNotEmpty() && !isAnyOwnedByUser && (nextDate == null || dateTimeHelper.isBeforeToday(nextDate))
            }.map { Either.success(it) }
    }
}

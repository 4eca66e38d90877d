/*
 * Computes date windows around a given date for fetching and observing schedules across all login
 * accounts. The fetch window runs from the last day of the month before the previous one to the
 * end of the next month. It is then narrowed to the dates that every account covers. The observe
 * windows are left unnarrowed.
 */
package com.pelrerel.amiondroid.domain.features.account.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.usecases.login.GetLoginAccountsUseCase
import org.koin.core.annotation.Factory
import java.time.LocalDate

@Factory
class GetDateRangesUseCase(
    private val getLoginAccountsUseCase: GetLoginAccountsUseCase
) : ParamsUseCase<RangeResult, GetDateRangesUseCase.Params> {

    data class Params(val currentDate: LocalDate)

    override suspend fun run(params: Params): Either<Failure, RangeResult> {
        /**
         * getOrThrow raises a failed account lookup as an exception instead of returning it as an
         * Either error.
         */
        val loginLoginAccounts = getLoginAccountsUseCase.invoke().getOrThrow()

        /**
         * The latest first-valid date across accounts, which is the earliest date valid for all of
         * them. maxOf throws if the account list is empty.
         */
        val minimumValidDate =
            loginLoginAccounts.maxOf {
                it.firstValidScheduleDate
            }
        /**
         * The earliest last-valid date across accounts, which is where the window covered by every
         * account ends.
         */
        val maximumValidDate =
            loginLoginAccounts.minOf {
                it.lastValidScheduleDate
            }

        /**
         * For mid-May this gives 15 April, then 1 April, then 31 March. The next line gives 15
         * July, then 1 July, then 30 June.
         */
        val rangedMinDate = params.currentDate.minusMonths(1).withDayOfMonth(1).minusDays(1)
        val rangedMaxDate = params.currentDate.plusMonths(2).withDayOfMonth(1).minusDays(1)

        val currentMonthStartDate = params.currentDate.withDayOfMonth(1)
        /**
         * For mid-May this window spans 1 May to 31 May.
         */
        val currentMonthEndDate = params.currentDate.plusMonths(1).withDayOfMonth(1).minusDays(1)

        /**
         * Only the fetch bounds are clamped to the accounts' shared window. If that window lies
         * outside the range, fetchStart can fall after fetchEnd.
         */
        return Either.success(
            RangeResult(
                fetchStart = maxOf(rangedMinDate, minimumValidDate),
                fetchEnd = minOf(rangedMaxDate, maximumValidDate),
                observeCalendarStart = rangedMinDate,
                observeCalendarEnd = rangedMaxDate,
                observeListStart = currentMonthStartDate,
                observeListEnd = currentMonthEndDate,
                maxStart = minimumValidDate,
                maxEnd = maximumValidDate
            )
        )
    }
}

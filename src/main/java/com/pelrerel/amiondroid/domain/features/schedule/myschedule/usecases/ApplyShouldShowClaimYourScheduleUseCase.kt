/*
 * Puts off the claim-your-schedule prompt by saving, in MySchedulePrefs, a next-show date 90 days
 * after today as given by DateTimeHelper.
 */
package com.pelrerel.amiondroid.domain.features.schedule.myschedule.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.schedule.myschedule.sources.MySchedulePrefs
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import org.koin.core.annotation.Factory

@Factory
class ApplyShouldShowClaimYourScheduleUseCase(
    private val mySchedulePrefs: MySchedulePrefs,
    private val dateTimeHelper: DateTimeHelper
) : BaseUseCase<Unit> {

    /**
     * Takes no parameters because the stored date is derived from today alone.
     */
    override suspend fun run(): Either<Failure, Unit> {
        // plusDays counts calendar days across month and year ends, so the result is exactly 90
        // days after today.
        val nextShowDate = dateTimeHelper.getToday().plusDays(90)
        mySchedulePrefs.applyShowClaimYourScheduleNextDate(nextShowDate)
        return Unit.success()
    }
}

/*
 * Streams the stored filtered schedule-subscription staff ids from MySchedulePrefs as a use-case
 * flow, turning a missing value into an empty list and wrapping each emission as a success.
 */
package com.pelrerel.amiondroid.domain.features.schedule.myschedule.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.FlowUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.schedule.myschedule.sources.MySchedulePrefs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory

@Factory
class ObserveFilteredScheduleSubscriptionStaffIdsUseCase(
    private val mySchedulePrefs: MySchedulePrefs,
) : FlowUseCase<List<Long>> {
    /**
     * A null emission becomes an empty list; this map never produces a Failure.
     */
    override fun run(): Flow<Either<Failure, List<Long>>> =
        mySchedulePrefs
            .observeFilteredScheduleSubscriptionStaffIds()
            .map { it ?: emptyList() }
            .map { Either.success(it) }
}

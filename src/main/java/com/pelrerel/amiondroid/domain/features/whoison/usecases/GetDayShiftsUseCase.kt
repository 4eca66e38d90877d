package com.pelrerel.amiondroid.domain.features.whoison.usecases

import android.annotation.SuppressLint
import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.errorOrNull
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import java.time.LocalDate
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Use case for loading the shifts of a day
 *
 * The shifts of the given date, the shifts of the previous date and the followed shifts
 * between both dates are requested concurrently using coroutines
 *
 */
class GetDayShiftsUseCase(private val getShiftsUseCase: GetShiftsUseCase,
    private val getFollowedShiftsUseCase: GetFollowedShiftsUseCase) :
    ParamsUseCase<Unit, GetDayShiftsUseCase.Params> {

    /**
     * java.time is suppressed here because the platform API level check is disabled for this
     * method.
     */
    @SuppressLint("NewApi")
    override suspend fun run(params: Params): Either<Failure, Unit> {
        // minusDays crosses month and year boundaries, so the previous date is always a valid
        // calendar day.
        val prevDate = params.date.minusDays(1)
        // Starts as success and is only overwritten by the first request, so the result depends on
        // that request alone.
        var shiftsCurrentDateResult: Either<Failure, Unit> = Unit.success()
        // coroutineScope returns only after all three requests finish. If one throws instead of
        // returning an error, the others are cancelled and the exception propagates out of run.
        coroutineScope {
            listOf(
                //Get all shifts of params.date
                async {

                    //Only the result of the shifts of params.date is kept for this use case.
                    shiftsCurrentDateResult = getShiftsUseCase.invoke(GetShiftsUseCase.Params(
                        date = params.date))
                },

                //Get all shifts of the previous date
                async {

                    //The return value is not used
                    getShiftsUseCase.invoke(GetShiftsUseCase.Params(date = prevDate))
                },

                //Get all followed shifts from the previous date to params.date
                async {
                    getFollowedShiftsUseCase.invoke(GetFollowedShiftsUseCase.Params(startDate = prevDate,
                        endDate = params.date))
                }).awaitAll()
        }


        /*
        * In the event of loading the shifts of params.date failing, the use case returns the
        * corresponding error.
        *
        * Failures of the other two requests have no effect on the result of this use case.
        */
        if (shiftsCurrentDateResult.isError()) {
            // The non-null assertion holds because isError was just checked. A NoShiftsForRange
            // error is returned as that same object; any other error is returned unchanged.
            return when (shiftsCurrentDateResult.errorOrNull()!!) {
                is GetShiftsUseCase.NoShiftsForRange -> Either.error(GetShiftsUseCase.NoShiftsForRange)
                else -> shiftsCurrentDateResult
            }
        }
        return Unit.success()
    }

    data class Params(val date: LocalDate)

    object NoDayShiftsForRange : Failure.DataFailure("List of all shifts is empty for range")
}

/*
 * Fetches paged shifts for several date ranges in parallel and passes them to the subclass's add
 * in batches grouped by date. runFetch starts one coroutine per range, and each one walks the
 * pages through fetchShifts, which calls the abstract fetch. Shifts for a page's latest date are
 * kept in a shared concurrent map, keyed by username and range, until the next page or the last
 * page settles them. An Unprocessable server error reports the whole range as having no shifts.
 */
package com.pelrerel.amiondroid.domain.features.schedule

import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.ServerException
import com.pelrerel.amiondroid.domain.features.account.entities.BaseShift
import com.pelrerel.amiondroid.domain.features.account.entities.BaseShiftsDataModel
import com.pelrerel.amiondroid.domain.features.whoison.entities.DateRangeDataModel
import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

abstract class BaseFetchShiftsUseCase<T : BaseShift, P : BaseFetchShiftsUseCase.Params, C : BaseFetchShiftsUseCase.Config> : ParamsUseCase<Unit, P> {

    interface Params {
        val startDate: LocalDate
        val endDate: LocalDate
    }

    interface Config {
        val loginUsername: String
    }

    abstract suspend fun add(
        config: C,
        requestStartDate: LocalDate,
        requestEndDate: LocalDate?,
        shifts: Map<LocalDate, List<T>>,
    )

    abstract suspend fun fetch(
        config: C,
        range: DateRangeDataModel,
        page: Int,
    ): BaseShiftsDataModel<T>

    suspend fun runFetch(config: C, requests: List<DateRangeDataModel>) {
        coroutineScope {
            requests.map { request ->
                async {
                    fetchShifts(
                        config = config,
                        key = "${config.loginUsername}::$request",
                        page = 1,
                        range = request,
                    )
                }
            }.awaitAll()
        }
    }


    /**
     * Entries are read and written by the concurrent coroutines that runFetch starts.
     */
    private var pendingShiftsByKey = ConcurrentHashMap<String, List<T>>()

    private suspend fun fetchShifts(
        config: C,
        key: String,
        page: Int,
        range: DateRangeDataModel
    ) {
        try {
            val dataModel  = fetch(config = config, range = range, page = page)
            val pendingShifts = pendingShiftsByKey[key].orEmpty()
            // Shifts held back from the previous page are merged here with this page's shifts.
            val allPendingShifts = dataModel.shifts + pendingShifts

            // This list is empty only when the page has no shifts and nothing is held back, and
            // then the whole requested range is reported empty.
            if (allPendingShifts.isEmpty()) {
                add(
                    config = config,
                    requestStartDate = range.startDate,
                    requestEndDate = range.endDate,
                    shifts = emptyMap(),
                )

                return
            }

            // Shifts on the latest date may continue on the next page, so they are held back
            val latestDate = allPendingShifts.maxOf { it.date }
            // For example, shifts on the 3rd, 4th, 5th and 5th keep both 5th entries back, and the
            // 3rd and 4th are added with bounds 3rd to 4th.
            val (latestShifts, earlierShifts) = allPendingShifts.partition { it.date == latestDate }
            val pendingSchedulesInMonth = earlierShifts.groupBy { it.date }
            pendingShiftsByKey[key] = latestShifts

            if (pendingSchedulesInMonth.isNotEmpty()) {
                add(
                    config = config,
                    requestStartDate = pendingSchedulesInMonth.keys.minOf { it },
                    requestEndDate = pendingSchedulesInMonth.keys.maxOf { it },
                    shifts = pendingSchedulesInMonth,
                )
            }

            if (dataModel.currentPage < dataModel.totalPages) {
                // Each further page is fetched by a recursive call that uses the same key.
                fetchShifts(config, key, dataModel.currentPage + 1, range)
            } else {
                // The entry is cleared before the final add, so a later run with the same key
                // starts with nothing held back.
                pendingShiftsByKey[key] = emptyList()
                add(
                    config = config,
                    requestStartDate = latestDate,
                    requestEndDate = range.endDate,
                    shifts = latestShifts.groupBy { it.date },
                )
            }
        } catch (e: ServerException.Unprocessable) {
            // The whole range is reported as empty, even if earlier pages already added shifts.
            add(
                config = config,
                requestStartDate = range.startDate,
                requestEndDate = range.endDate,
                shifts = emptyMap(),
            )
        }
    }
}

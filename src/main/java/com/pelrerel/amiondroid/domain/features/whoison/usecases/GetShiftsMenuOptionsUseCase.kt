/*
 * Pairs each given shift with the menu actions offered for it, keeping the input order. The
 * current account's username drives a subscription lookup. The subscription matching the shift's
 * staff id decides the branch: an owning subscription yields only issue reporting. Otherwise
 * message, page and call appear for each non-blank staff contact field.
 */
package com.pelrerel.amiondroid.domain.features.whoison.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.ShiftDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.ShiftMenuOption
import com.pelrerel.amiondroid.domain.features.account.usecases.GetCurrentLoginAccountUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.GetScheduleSubscriptionsUseCase

class GetShiftsMenuOptionsUseCase constructor(
    private val getCurrentLoginAccountUseCase: GetCurrentLoginAccountUseCase,
    private val getScheduleSubscriptionsUseCase: GetScheduleSubscriptionsUseCase
): ParamsUseCase<List<Pair<ShiftDataModel, List<ShiftMenuOption>>>, GetShiftsMenuOptionsUseCase.Params> {

    data class Params(
        val shifts: List<ShiftDataModel>
    )

    override suspend fun run(params: Params): Either<Failure, List<Pair<ShiftDataModel, List<ShiftMenuOption>>>> {
        val username = getCurrentLoginAccountUseCase().getOrThrow().username

        /**
         * Subscriptions are requested again for every shift with the same username; an empty shift
         * list makes no request and returns an empty success.
         */
        val options = params.shifts.map { shift ->
            val scheduleSubscriptions =
                getScheduleSubscriptionsUseCase(
                    GetScheduleSubscriptionsUseCase.Params(
                        username
                    )
                ).getOrDefault(listOf())
            val scheduleSubscription = scheduleSubscriptions.find { it.staff.id == shift.staff.id }

            // Owners of the matching schedule only get the report option
            val singleOption = if (scheduleSubscription?.owner == true) {
                listOf(ShiftMenuOption.REPORT_ISSUE)
            } else {
                // Order is fixed as message, page, call, then report; for example, a staff with
                // only a non-blank pager gives [PAGE, REPORT_ISSUE], and REPORT_ISSUE is present
                // in both branches.
                listOfNotNull(
                    if (shift.staff.userUuid.isNotBlank()) ShiftMenuOption.MESSAGE else null,
                    if (shift.staff.pager.isNotBlank()) ShiftMenuOption.PAGE else null,
                    if (shift.staff.phone.isNotBlank()) ShiftMenuOption.CALL else null,
                    ShiftMenuOption.REPORT_ISSUE
                )
            }
            Pair(shift, singleOption)
        }

        return Either.success(options)
    }
}

/*
 * Builds the Shifts screen's UI model inside a composable from several observed use cases. present
 * gathers the account configuration, the selected date, the followed staff IDs, the time format
 * and the block-schedule setting, and returns Loading until each required value arrives. It then
 * builds one page per date in the account's valid schedule range, keyed by epoch day. A
 * block-shift user with block schedules disabled gets empty pages; any other user triggers a shift
 * fetch around the selected date, and the observed shifts are mapped into pages. parseShifts turns
 * each shift into a row whose event handler opens the user actions bottom sheet.
 */
package com.pelrerel.amiondroid.presentation.features.whoison.shifts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.features.account.entities.AccountDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.ShiftDataModel
import com.pelrerel.amiondroid.domain.features.configuration.usecases.ObserveCurrentConfigurationUseCase
import com.pelrerel.amiondroid.domain.features.settings.usecases.ObserveBlockSchedulesEnabledUseCase
import com.pelrerel.amiondroid.domain.features.system.usecases.Observe24hrFormatUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.FetchShiftsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.IsBlockShiftUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ObserveCurrentSelectedDateUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ObserveFollowedStaffIdsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ObserveShiftsUseCase
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.destinations.ClassicScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.UserActionsBottomsheetDestination
import com.pelrerel.amiondroid.presentation.features.useractions.UserActionsParams
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.core.annotation.Factory
import java.time.LocalDate

@Factory
class ShiftsPresenterImpl(
    private val dateTimeHelper: DateTimeHelper,
    private val isBlockShiftUseCase: IsBlockShiftUseCase,
    private val observeBlockSchedulesEnabledUseCase: ObserveBlockSchedulesEnabledUseCase,
    private val observeCurrentSelectedDateUseCase: ObserveCurrentSelectedDateUseCase,
    private val observeFollowedStaffIdsUseCase: ObserveFollowedStaffIdsUseCase,
    private val fetchShiftsUseCase: FetchShiftsUseCase,
    private val observeShiftsUseCase: ObserveShiftsUseCase,
    private val observe24HrFormatUseCase: Observe24hrFormatUseCase,
    private val observeCurrentConfigurationUseCase: ObserveCurrentConfigurationUseCase,
) : ShiftsPresenter {

    @Composable
    override fun present(params: ShiftsPresenter.Params): ShiftsUiModel {
        // When the observed value or its getOrNull is null, present returns Loading right away.
        // The selected date and the followed IDs below use the same pattern.
        val account = observeCurrentConfigurationUseCase.launchUseCase().value
            ?.getOrNull()
            ?: return ShiftsUiModel.Loading

        val currentDate = observeCurrentSelectedDateUseCase.launchUseCase()
            .value
            ?.getOrNull()
            ?: return ShiftsUiModel.Loading

        val followedStaffIds = observeFollowedStaffIdsUseCase.launchUseCase(
            ObserveFollowedStaffIdsUseCase.Params()
        ).value
            ?.getOrNull()
            ?: return ShiftsUiModel.Loading

        // The time format is optional: a missing value becomes false instead of keeping the screen
        // in Loading.
        val is24hrFormat = observe24HrFormatUseCase.launchUseCase().value
            ?.getOrNull()
            ?: false

        // The account's login must be non-null here, or the `!!` throws. The returned dates set
        // the page keys in both Data results, so a range covering three days yields three pages.
        val pageDates = dateTimeHelper.getDatesWithinRange(
            startDate = account.login!!.firstValidScheduleDate,
            endInclusive = account.login!!.lastValidScheduleDate
        )

        // The lambda is remembered per params, so it is rebuilt only when the navigator changes.
        // OnViewClassic is its only event and navigates to the classic screen.
        val emptyEvents = remember(params) {
            { event: ShiftsUiModel.ShiftsPage.None.Event ->
                when (event) {
                    ShiftsUiModel.ShiftsPage.None.Event.OnViewClassic -> {
                        params.navigator.navigate(ClassicScreenDestination)
                    }
                }
            }
        }
        // This single handler is shared by every empty page, both in the block-schedule branch and
        // when a date has no shifts.
        val emptyPageEventHandler =
            EventHandler<ShiftsUiModel.ShiftsPage.None.Event>(
                handle = emptyEvents
            )

        // Retrieve whether or not the current user is marked a block shift
        val isCurrentUserABlockShift = isBlockShiftUseCase.launchUseCase(
            params = IsBlockShiftUseCase.Params(account.group!!.type),
            account
        )
            .getOrNull()
            ?: return ShiftsUiModel.Loading

        val areBlockSchedulesEnabled = observeBlockSchedulesEnabledUseCase.launchUseCase()
            .value
            ?.getOrNull()
            ?: return ShiftsUiModel.Loading

        // A block-shift user with block schedules turned off gets a None page for every date, and
        // no shifts are fetched or observed.
        if (isCurrentUserABlockShift && !areBlockSchedulesEnabled) {
            return ShiftsUiModel.Data(
                pages = pageDates.associate { date ->
                    date.toEpochDay() to ShiftsUiModel.ShiftsPage.None(
                        eventHandler = emptyPageEventHandler
                    )
                }
            )
        }

        // Requests shifts from one day before to three days after the selected date; for a
        // selected 10th that means the 9th through the 13th. The result is not read here, because
        // pages are built from observeShiftsUseCase below.
        fetchShiftsUseCase.launchUseCase(
            params = FetchShiftsUseCase.Params(
                currentDate.minusDays(1),
                currentDate.plusDays(3)
            ),
            currentDate,
            account,
        )

        val datesToShifts = observeShiftsUseCase.launchUseCase(
            params = ObserveShiftsUseCase.Params(currentDate),
            currentDate
        ).value
            ?.getOrNull()
            ?: return ShiftsUiModel.Loading

        // Each date's page depends on the map. A date with a non-empty list gets Data, a date
        // present with no shifts gets None, and a date absent from the map stays Loading.
        return ShiftsUiModel.Data(pages = pageDates.associate { date ->
            val page = when {
                date in datesToShifts -> {
                    // A key that is present but mapped to null is treated as an empty list, so the
                    // date shows None.
                    val shiftsForDate = datesToShifts[date] ?: emptyList()

                    if (shiftsForDate.isEmpty()) {
                        ShiftsUiModel.ShiftsPage.None(
                            eventHandler = emptyPageEventHandler
                        )
                    } else {
                        // Rows are ordered by each shift's position, not by the order they arrive
                        // in.
                        ShiftsUiModel.ShiftsPage.Data(
                            shifts = shiftsForDate.sortedBy(ShiftDataModel::position)
                                .map { shift ->
                                    shift.parseShifts(date, is24hrFormat, followedStaffIds, account.login!!, params.navigator)
                                }
                        )
                    }
                }

                else -> ShiftsUiModel.ShiftsPage.Loading
            }

            // Pages are keyed by epoch day, the number of days since 1970-01-01; for example,
            // 1970-01-03 maps to 2.
            date.toEpochDay() to page
        })
    }

    /**
     * Called once per shift during composition, so every row gets its own remembered event lambda.
     */
    @Composable
    private fun ShiftDataModel.parseShifts(
        shiftDate: LocalDate,
        is24hrFormat: Boolean,
        followedStaffIds: ObserveFollowedStaffIdsUseCase.FollowedStaffIds,
        account: AccountDataModel,
        navigator: DestinationsNavigator
    ): ShiftsUiModel.ShiftsPage.Data.Shift {
        // A separator is shown only when separatorText is non-null and non-empty and the account
        // has no academic year.
        val separator = separatorText
            ?.takeUnless { it.isEmpty() || account.hasAcademicYear }
            ?.let { separatorText ->
                ShiftsUiModel.ShiftsPage.Data.Shift.Separator(separatorText)
            }

        // The remember keys cover every value the lambda captures, so a change in the shift, the
        // navigator, the followed IDs or the account produces a fresh lambda.
        val onShiftEvent = remember(
            navigator,
            this,
            followedStaffIds,
            account
        ) {
            { event: ShiftsUiModel.ShiftsPage.Data.Shift.Event ->
                when (event) {
                    // OnDetail opens the bottom sheet for this shift and its staff member. It
                    // passes the owner IDs and the other followed IDs as separate long arrays, and
                    // comparison is always enabled.
                    ShiftsUiModel.ShiftsPage.Data.Shift.Event.OnDetail -> {
                        navigator.navigate(
                            UserActionsBottomsheetDestination(
                                shift = UserActionsParams.createUserActionShift(this),
                                staff = UserActionsParams.createUserActionStaff(this.staff),
                                ownedIds = followedStaffIds.ownerIds.toLongArray(),
                                followedIds = followedStaffIds.otherIds.toLongArray(),
                                loginUsername = account.username,
                                canCompare = true
                            )
                        )
                    }
                }
            }
        }
        val eventHandler =
            EventHandler<ShiftsUiModel.ShiftsPage.Data.Shift.Event>(
                followedStaffIds,
                handle = onShiftEvent
            )

        // isOwner is true only when the shift's staff ID is among the owner IDs. isActive depends
        // on the helper comparing endAt with the current time.
        return ShiftsUiModel.ShiftsPage.Data.Shift(
            shiftName = shiftName,
            staffName = staff.name,
            staffType = staff.staffType,
            notes = notes,
            hours = dateTimeHelper.getDisplayTime(this, shiftDate, is24hrFormat),
            isOvernight = dateTimeHelper.isOvernight(this),
            isActive = dateTimeHelper.isAfterCurrentTime(endAt),
            isOwner = staff.id in followedStaffIds.ownerIds,
            separator = separator,
            eventHandler = eventHandler,
        )
    }
}

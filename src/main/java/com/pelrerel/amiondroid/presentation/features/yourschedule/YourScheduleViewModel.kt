/*
 * Drives the your-schedule screen. It loads the login account, then that account's groups, then
 * observes the persisted selected date and the visible date range, and reloads shifts whenever the
 * range changes. Shift results become a flat list of date headers and shift rows that covers every
 * day of the range, with runs of empty days merged into one header. The selected day and the list
 * position follow each other: a new list or saved date posts a scroll to the matching header, and
 * scrolling onto another header updates and persists the selected day. Long-lived observers are
 * held as jobs, so a view restart can cancel them and clear the range and day before the next
 * resume.
 */
package com.pelrerel.amiondroid.presentation.features.yourschedule

import android.annotation.SuppressLint
import android.app.Application
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.AccountDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.GroupDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.ShiftDataModel
import com.pelrerel.amiondroid.domain.features.account.usecases.GetCurrentLoginAccountUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.GetScheduleSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.ftue.entities.FtueStep
import com.pelrerel.amiondroid.domain.features.ftue.usecases.GetGroupsUseCase
import com.pelrerel.amiondroid.domain.features.settings.usecases.ObserveBlockSchedulesEnabledUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetCurrentBaseAccountUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetFollowedShiftsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.IsBlockShiftUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ObserveDateRangeUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ObserveSavedSelectedDateUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.SetSavedSelectedDateUseCase
import com.pelrerel.amiondroid.domain.features.yourschedule.usecases.ObserveYourScheduleShiftsUseCase
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.BaseUiEventProducer
import com.pelrerel.amiondroid.presentation.bases.BaseViewModel
import com.pelrerel.amiondroid.presentation.bases.UiEventProducer
import com.pelrerel.amiondroid.presentation.features.ftue.FtueFlowStateHelper
import com.pelrerel.amiondroid.presentation.utils.navigation.Navigator
import java.time.LocalDate
import java.util.Locale
import kotlinx.coroutines.Job

/**
 * State shared between callbacks lives in the private fields below. It is written from use-case
 * callbacks, so the account and group values stay null until those calls have succeeded.
 */
@SuppressLint("NewApi")
class YourScheduleViewModel(
    application: Application,
    private val navigator: Navigator,
    private val ftueFlowStateHelper: FtueFlowStateHelper,
    private val getFollowedShiftsUseCase: GetFollowedShiftsUseCase,
    private val observeYourScheduleShiftsUseCase: ObserveYourScheduleShiftsUseCase,
    private val getCurrentLoginAccountUseCase: GetCurrentLoginAccountUseCase,
    private val getCurrentBaseAccountUseCase: GetCurrentBaseAccountUseCase,
    private val getGroupsUseCase: GetGroupsUseCase,
    private val observeSavedSelectedDateUseCase: ObserveSavedSelectedDateUseCase,
    private val setSavedSelectedDateUseCase: SetSavedSelectedDateUseCase,
    private val observeDateRangeUseCase: ObserveDateRangeUseCase,
    private val dateTimeHelper: DateTimeHelper,
    private val isBlockShiftUseCase: IsBlockShiftUseCase,
    private val observeBlockSchedulesEnabledUseCase: ObserveBlockSchedulesEnabledUseCase,
) : BaseViewModel<YourScheduleUiState>(application, YourScheduleUiState()),
    UiEventProducer<YourScheduleUiEvent> by BaseUiEventProducer(),
    YourScheduleAction {

    /**
     * Login account. Its name fills the UI state and each shift row, its timezone feeds the
     * display time, and its username selects the groups and the FTUE target.
     */
    private var currentAccount: AccountDataModel? = null
    /**
     * Read only for its username when building the claim-schedule navigation target.
     */
    private var currentBaseAccount: AccountDataModel? = null
    /**
     * Null until the groups call succeeds. While it is null, every group lookup yields null, and
     * that null is what goes to the block-shift check.
     */
    private var groupsForCurrentAccount: List<GroupDataModel>? = null
    private var yourScheduleShiftsJob: Job? = null
    /**
     * Set just before a programmatic scroll so that the next scroll callback is swallowed instead
     * of overwriting the selected day.
     */
    private var ignoreScroll = false
    private var savedSelectedDateJob: Job? = null
    /**
     * Defaults to true, so block shifts are kept until the setting arrives. It is read only when a
     * list is processed, so a change takes effect the next time shifts are processed.
     */
    private var blockSchedulesEnabled: Boolean = true
    private var dateRangeJob: Job? = null
    private var savedSelectedDate: LocalDate? = null

    /**
     * Only the observing job is stored and cancelled on the next call. The followed-shifts call
     * runs alongside it and is what clears the loading flag, either on success or through its
     * EmptyFollowedShiftsForRange failure in onError.
     */
    private fun loadShifts(dateRange: Pair<LocalDate, LocalDate>) {
        yourScheduleShiftsJob?.cancel()
        yourScheduleShiftsJob =
            launchUseCase(
                useCase = observeYourScheduleShiftsUseCase,
                params = ObserveYourScheduleShiftsUseCase.Params(
                    startDate = dateRange.first,
                    endDate = dateRange.second,
                ),
                onPrepare = {
                    updateUiState {
                        // Storing the range here matters: processShifts reads it back from the UI
                        // state to pad headers, and the range observer compares against it to skip
                        // reloads.
                        it.copy(
                            shifts = YourScheduleUiState.ShiftsListUiModel(),
                            isEmpty = false,
                            isLoading = true,
                            dateRange = dateRange,
                        )
                    }
                },
                onSuccess = { list ->
                    if (list.isNotEmpty()) {
                        // An empty result leaves in place the cleared list set in onPrepare.
                        updateUiState {
                            it.copy(
                                shifts = YourScheduleUiState.ShiftsListUiModel(processShifts(list)),
                                isEmpty = false,
                            )
                        }
                        // Set before scrolling so that the scroll this event causes is not read
                        // back as a user scroll.
                        ignoreScroll = true
                        scrollToSelectedDay()
                    }
                },
            )

        launchUseCase(
            useCase = getFollowedShiftsUseCase,
            params = GetFollowedShiftsUseCase.Params(
                startDate = dateRange.first,
                endDate = dateRange.second,
                forYourSchedule = true,
            ),
            onSuccess = {
                updateUiState { it.copy(isLoading = false) }
            },
        )
    }

    /**
     * Walks the dates in order, with endDate marking the first day not yet covered. For example,
     * take the range 1–7 Mar with shifts on 3 and 4 Mar. The gap of 1–2 Mar becomes one empty
     * header, then come the 3 Mar header and its shifts, and endDate moves to 4 Mar. Next comes 4
     * Mar with no gap, and endDate moves to 5 Mar. Finally, padding adds 5–7 Mar as one empty
     * header. Returns an empty list while no range is set.
     */
    private fun processShifts(models: List<ShiftDataModel>): List<YourScheduleUiState.ShiftsListItemUiModel> {
        val dateRange = uiState.dateRange ?: return emptyList()
        var endDate = dateRange.first

        return models.sortedBy { it.date }.groupBy { it.date }
            .flatMap { (date, values) ->
                val emptyItems = getEmptyShiftHeaders(endDate, date)
                // This date header is added even when every shift of the date is filtered out
                // below.
                val header = getShiftHeader(date)

                // Moves the cursor past this date so the next gap starts on the following day.
                endDate = date.plusDays(1)
                val itemsForDate = (emptyItems + listOf(header))

                // Filter block shifts and sort by start time
                val shifts: List<YourScheduleUiState.ShiftsListItemUiModel> = values.filterBlockShifts().sortedBy { it.startAt }.map { shift ->
                    val group = groupsForCurrentAccount?.find { it.id == shift.groupId }
                    // The group is looked up per shift for its name and block flag; an unknown
                    // group gives an empty group name.
                    YourScheduleUiState.ShiftsListItemUiModel.Shift(
                        eventId = shift.shiftId,
                        title = shift.shiftName,
                        date = shift.date,
                        displayTime = getDisplayTime(shift, shift.date),
                        displayNotes = shift.notes,
                        displayGroupName = group?.name.orEmpty(),
                        displayAccountName = currentAccount?.name.orEmpty(),
                        isBlockShift = isBlockShift(group),
                    )
                }

                itemsForDate + shifts
            }.run {
                // Padding runs to the day after the range end because getEmptyShiftHeaders treats
                // its end date as exclusive.
                val endDatePlusOne = dateRange.second.plusDays(1)
                // Pad with empty headers to fill the date range
                this + (if (endDate.isBefore(endDatePlusOne)) {
                    val emptyShiftHeaders = getEmptyShiftHeaders(endDate, endDatePlusOne)
                    emptyShiftHeaders
                } else {
                    emptyList()
                })
            }
    }

    /**
     * The end time is always shown. The start time is shown only when the shift starts on the
     * listed date; otherwise the "ends" format is used. The account timezone's display name for
     * that date is appended in both cases.
     */
    private fun getDisplayTime(shift: ShiftDataModel, selectedDate: LocalDate) = with(dateTimeHelper) {
        val timezone = currentAccount?.timezone
        val endTime = getShortTimeOr(shift.endAt).lowercaseWithoutSpaces()
        val displayTimezoneString = timezone.getTimezoneDisplayName(selectedDate)
        if (shift.startAt.isSameDate(selectedDate)) {
            val startTime = getShortTimeOr(shift.startAt).lowercaseWithoutSpaces()
            getString(
                R.string.shift_display_time_divider,
                startTime,
                endTime,
            ) + displayTimezoneString
        } else {
            getString(R.string.shift_display_time_ends, endTime) + displayTimezoneString
        }
    }

    /**
     * Removes every whitespace character before lowercasing, so "9:00 AM" becomes "9:00am".
     */
    private fun String.lowercaseWithoutSpaces() = replace("\\s".toRegex(), "").lowercase(Locale.getDefault()).trim()

    /**
     * Filters out blocked shifts.
     */
    private fun List<ShiftDataModel>.filterBlockShifts(): List<ShiftDataModel> = filter {
        // A shift whose group is not found is checked with a null group.
        val group = groupsForCurrentAccount?.firstOrNull { g -> g.id == it.groupId }
        val isBlockShift = isBlockShift(group)
        // Drops a shift only when block schedules are disabled and the shift is a block shift;
        // with the setting on, every shift is kept.
        !(!blockSchedulesEnabled && isBlockShift)
    }

    /**
     * The use-case result is unwrapped with getOrThrow instead of being routed through onError.
     */
    private fun isBlockShift(group: GroupDataModel?) = getOrThrow(isBlockShiftUseCase(IsBlockShiftUseCase.Param(group)))

    private fun getEmptyShiftHeader(
        startDate: LocalDate,
        endDate: LocalDate? = null,
        title: String,
    ) = YourScheduleUiState.ShiftsListItemUiModel.Header(
        startDate = startDate,
        endDate = endDate,
        title = title,
        emptyStateVisible = true,
    )

    /**
     * The end date is exclusive. A one-day gap gives a single-date header, a longer gap gives one
     * header titled with its first and last empty day, and a zero or negative gap gives nothing.
     * For example, 5 Mar to 8 Mar has a diff of 3 and is titled from 5 Mar to 7 Mar.
     */
    private fun getEmptyShiftHeaders(
        startDate: LocalDate,
        endDate: LocalDate,
    ): List<YourScheduleUiState.ShiftsListItemUiModel.Header> {
        val daysDiff = endDate.toEpochDay() - startDate.toEpochDay()
        val endDateMinusOne = endDate.minusDays(1)

        return when {
            daysDiff == 1L -> listOf(
                getEmptyShiftHeader(
                    startDate = startDate,
                    title = startDate.getDate(),
                ),
            )

            daysDiff > 1L -> listOf(
                getEmptyShiftHeader(
                    startDate = startDate,
                    endDate = endDateMinusOne,
                    title = "${startDate.getDate()} — ${endDateMinusOne.getDate()}",
                ),
            )

            else -> emptyList()
        }
    }

    private fun getShiftHeader(date: LocalDate) = YourScheduleUiState.ShiftsListItemUiModel.Header(
        startDate = date,
        title = date.getDate(),
        emptyStateVisible = false,
    )

    private fun LocalDate.getDate(): String = dateTimeHelper.getShortDateOr(this)

    /**
     * A header covers a date when the date equals its start or end, or lies strictly between them.
     * A single-day header has no end, so only its start can match. A null date never matches.
     */
    private fun inDateRange(
        data: YourScheduleUiState.ShiftsListItemUiModel.Header,
        date: LocalDate?,
    ): Boolean = if (date == null) {
        false
    } else if (data.startDate == date) {
        true
    } else if (data.endDate == date) {
        true
    } else if (data.startDate.isBefore(date) && data.endDate?.isAfter(date) == true) {
        true
    } else {
        false
    }

    /**
     * Posts the index of the first header that covers the selected day. The index counts shift
     * rows too, so it is the position in the full list. Nothing is posted when no day is selected
     * or no header matches.
     */
    private fun scrollToSelectedDay() {
        uiState.shifts.itemUiModels.withIndex()
            .find { inDateRange(it.value as? YourScheduleUiState.ShiftsListItemUiModel.Header ?: return@find false, uiState.selectedDay) }
            ?.run {
                postUiEvent(YourScheduleUiEvent.ScrollToItem(index))
            }
    }

    /**
     * Only a header at the given index can change the selection, and only when it does not already
     * cover the selected day, so scrolling within a merged empty range keeps the day. The header's
     * start date becomes the new day and is also persisted.
     */
    override fun checkDateHeaderOnScroll(index: Int) {
        // One-shot: the first call after a programmatic scroll is skipped and the flag is cleared.
        if (ignoreScroll) {
            ignoreScroll = false
            return
        }
        uiState.shifts.itemUiModels.getOrNull(index)?.run {
            if (this is YourScheduleUiState.ShiftsListItemUiModel.Header) {
                if (!inDateRange(this, uiState.selectedDay)) {
                    updateUiState { uiState.copy(selectedDay = startDate) }
                    setSavedSelectedDateUseCase(SetSavedSelectedDateUseCase.Params(selectedDate = startDate))
                }
            }
        }
    }

    /**
     * YOUR_SCHEDULE serves as both the FTUE step and the screen. Either username may be null if
     * its account call has not succeeded yet.
     */
    override fun onClaimSchedule() {
        val target = FtueStep.YOUR_SCHEDULE.let {
            ftueFlowStateHelper.getTarget(
                ftue = it,
                screen = it,
                scheduleOwnerUsername = currentAccount?.username,
                currentUserUsername = currentBaseAccount?.username,
            )
        }
        navigator.navigate(target)
    }

    /**
     * Every branch turns loading off. The two no-schedule failures also mark the screen empty, and
     * only other failures reach the base handler.
     */
    override fun <F : Failure> onError(failure: F) {
        when (failure) {
            is GetFollowedShiftsUseCase.EmptyFollowedShiftsForRange -> {
                updateUiState { it.copy(isLoading = false) }
            }

            is GetScheduleSubscriptionsUseCase.NoScheduleSubscriptionsFound,
            ObserveYourScheduleShiftsUseCase.NoOwnedSchedule,
            -> {
                updateUiState { it.copy(isEmpty = true, isLoading = false) }
            }

            else -> {
                updateUiState { it.copy(isLoading = false) }
                super.onError(failure)
            }
        }
    }

    /**
     * The calls are chained: groups need the login account's username, and both date observers
     * start only after the groups load, so rows can resolve group names and block flags. Each
     * observer's previous job is cancelled first so that repeated resumes do not stack observers.
     */
    override fun onViewResumed() {
        super.onViewResumed()
        launchUseCase(observeBlockSchedulesEnabledUseCase, onSuccess = { newValue -> blockSchedulesEnabled = newValue })
        launchUseCase(
            useCase = getCurrentBaseAccountUseCase,
            onSuccess = { baseAccount ->
                currentBaseAccount = baseAccount
            },
        )
        launchUseCase(
            useCase = getCurrentLoginAccountUseCase,
            onSuccess = { account ->
                currentAccount = account
                updateUiState { it.copy(accountName = account.name) }
                launchUseCase(
                    useCase = getGroupsUseCase,
                    params = GetGroupsUseCase.Params(account.username),
                    onSuccess = { groups ->
                        groupsForCurrentAccount = groups
                        // Load local persisted date
                        savedSelectedDateJob?.cancel()
                        savedSelectedDateJob = launchUseCase(
                            useCase = observeSavedSelectedDateUseCase,
                            onSuccess = { date ->
                                if (date != savedSelectedDate) {
                                    // Setting the day and then scrolling moves the list to the
                                    // persisted date.
                                    updateUiState { it.copy(selectedDay = date) }
                                    scrollToSelectedDay()
                                }
                            },
                        )
                        // Load shifts for date range
                        dateRangeJob?.cancel()
                        dateRangeJob = launchUseCase(
                            useCase = observeDateRangeUseCase,
                            onSuccess = { dateRange ->
                                if (dateRange != uiState.dateRange) {
                                    // Reloads only on a changed range. After onViewStarted clears
                                    // the range, any emitted range counts as changed.
                                    loadShifts(dateRange)
                                }
                            },
                        )
                    },
                )
            },
        )
    }

    /**
     * Clearing the range and day here makes the first range emitted after the view resumes trigger
     * a full shift reload.
     */
    override fun onViewStarted() {
        super.onViewStarted()
        // Cancel running observers and reset the date range and selected day
        savedSelectedDateJob?.cancel()
        yourScheduleShiftsJob?.cancel()
        dateRangeJob?.cancel()
        updateUiState { it.copy(dateRange = null, selectedDay = null) }
    }
}

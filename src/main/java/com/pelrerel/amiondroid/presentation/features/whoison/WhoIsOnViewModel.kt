/*
 * Drives the who-is-on calendar screen: it restores the saved tab and calendar mode, keeps the
 * selected date in step with a stored value, and loads shift dots for whatever date range the
 * calendar reports. onViewStarted loads the user's own staff ids and watches the account's group.
 * A group change subscribes to the saved date, which replays the last range through
 * onDateRangeChanged. That method swaps the two shift observers for the new range and starts a
 * follow-up fetch, kept in an ordered map so older fetches can be cancelled. All screen data goes
 * out through updateUiState, and snackbars through postUiEvent.
 */
package com.pelrerel.amiondroid.presentation.features.whoison

import android.annotation.SuppressLint
import android.app.Application
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.VisibleForTesting
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.GroupDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.ShiftDataModel
import com.pelrerel.amiondroid.domain.features.account.usecases.GetCurrentLoginAccountUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.GetScheduleSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.ObserveCurrentAccountSelections
import com.pelrerel.amiondroid.domain.features.ads.usecases.FetchTopAmionAdUseCase
import com.pelrerel.amiondroid.domain.features.ads.usecases.PutCachedAdUseCase
import com.pelrerel.amiondroid.domain.features.logging.log
import com.pelrerel.amiondroid.domain.features.logging.logError
import com.pelrerel.amiondroid.domain.features.whoison.entities.WhoIsOnTab
import com.pelrerel.amiondroid.domain.features.whoison.repositories.CalendarViewMode
import com.pelrerel.amiondroid.domain.features.whoison.usecases.CheckShouldShowWhoIsOnFtueUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.CheckShouldShowWhoIsOnHighlightFtue
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetCurrentGroupUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetFollowedShiftsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetMostRecentCalendarFormatUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetWhoIsOnTabUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.MarkWhoIsOnFtueShownUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ObserveCalendarShiftsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ObserveSavedSelectedDateUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.SetDateRangeUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.SetMostRecentCalendarFormatUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.SetSavedSelectedDateUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.SetWhoIsOnTabUseCase
import com.pelrerel.amiondroid.domain.features.yourschedule.usecases.ObserveYourScheduleShiftsUseCase
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.BaseUiEventProducer
import com.pelrerel.amiondroid.presentation.bases.BaseViewModel
import com.pelrerel.amiondroid.presentation.bases.UiEventProducer
import com.pelrerel.amiondroid.presentation.features.ads.FullscreenAdFragment
import com.pelrerel.amiondroid.presentation.features.errors.NoConnectionFragment
import com.pelrerel.amiondroid.presentation.features.settings.SettingsComposeFragment
import com.pelrerel.amiondroid.presentation.utils.navigation.NavTarget
import com.pelrerel.amiondroid.presentation.utils.navigation.Navigator
import com.pelrerel.amiondroid.tracker.analytics.Analytics
import com.pelrerel.amiondroid.tracker.analytics.AnalyticsNames
import com.pelrerel.amiondroid.tracker.analytics.Product
import java.time.LocalDate
import kotlinx.coroutines.Job
import o.LabeledOptionPair

private const val MAX_JOBS_SIZE = 5

@SuppressLint("NewApi")
class WhoIsOnViewModel(
    application: Application,
    private val navigator: Navigator,
    private val getFollowedShiftsUseCase: GetFollowedShiftsUseCase,
    private val observeCalendarShiftsUseCase: ObserveCalendarShiftsUseCase,
    private val dateTimeHelper: DateTimeHelper,
    private val getWhoIsOnTabUseCase: GetWhoIsOnTabUseCase,
    private val setWhoIsOnTabUseCase: SetWhoIsOnTabUseCase,
    private val observeSavedSelectedDateUseCase: ObserveSavedSelectedDateUseCase,
    private val setSavedSelectedDateUseCase: SetSavedSelectedDateUseCase,
    private val setDateRangeUseCase: SetDateRangeUseCase,
    private val getMostRecentCalendarFormatUseCase: GetMostRecentCalendarFormatUseCase,
    private val setMostRecentCalendarFormatUseCase: SetMostRecentCalendarFormatUseCase,
    private val checkShouldShowWhoIsOnFtueUseCase: CheckShouldShowWhoIsOnFtueUseCase,
    private val markWhoIsOnFtueShownUseCase: MarkWhoIsOnFtueShownUseCase,
    private val fetchTopAmionAdUseCase: FetchTopAmionAdUseCase,
    private val putCachedAdUseCase: PutCachedAdUseCase,
    private val getScheduleSubscriptionsUseCase: GetScheduleSubscriptionsUseCase,
    private val getCurrentLoginAccountUseCase: GetCurrentLoginAccountUseCase,
    private val checkShouldShowWhoIsOnHighlightFtue: CheckShouldShowWhoIsOnHighlightFtue,
    private val observeCurrentAccountSelections: ObserveCurrentAccountSelections,
    private val getCurrentGroupUseCase: GetCurrentGroupUseCase,
    private val observeYourScheduleShiftsUseCase: ObserveYourScheduleShiftsUseCase,
    private val analyticsViewModel: Analytics,
) : BaseViewModel<WhoIsOnUiState>(application, WhoIsOnUiState(), analyticsViewModel),
    WhoIsOnUiAction,
    Analytics by analyticsViewModel,
    UiEventProducer<WhoIsOnUiEvent> by BaseUiEventProducer() {

    // Subscription to the stored selected date; it is replaced on each group change and cancelled
    // when the view is destroyed.
    private var savedSelectedDateJob: Job? = null
    // Both flow jobs are cancelled at the start of every onDateRangeChanged past the first, so
    // only the current range keeps feeding the calendar.
    private var calendarShiftsFlowJob: Job? = null
    private var calendarMyShiftsFlowJob: Job? = null
    // True until the first onDateRangeChanged; that call only records the range and loads nothing.
    private var isInitialDateSelection: Boolean = true
    // Set just before an onDaySelected call whose date should not be written back to storage;
    // onDaySelected resets it after one use.
    private var isExternalDateSelection: Boolean = false
    // The last range seen by onDateRangeChanged; onGroupChanged replays it once the group or the
    // saved date changes.
    private var rangeDates: LabeledOptionPair<LocalDate, LocalDate>? = null
    private var currentGroup: GroupDataModel? = null

    // Follow-up fetches by date range, in insertion order, so the first key is the oldest and the
    // last key is the newest still running. Each entry removes itself when its job completes.
    @VisibleForTesting
    internal var calendarShiftsFetchingJobs: LinkedHashMap<LabeledOptionPair<LocalDate, LocalDate>, Job> = linkedMapOf()
    // Staff ids from the subscriptions the user owns; the shift dots leave these out and list
    // their dates separately.
    private var myStaffIds: List<Long> = emptyList()

    // On a successful ad fetch, caches the ad and then opens the fullscreen ad screen; a
    // NoAdReturned failure is ignored in onError.
    private fun checkForAd() {
        launchUseCase(fetchTopAmionAdUseCase) { adInfo ->
            putCachedAdUseCase(PutCachedAdUseCase.Params(adInfo))
            navigator.navigate(NavTarget.FragmentTarget(FullscreenAdFragment::class.java))
        }
    }

    // Cancels the previous subscription before starting a new one, so one group never has two date
    // observers running at once.
    private fun onGroupChanged() {
        savedSelectedDateJob?.cancel()
        savedSelectedDateJob = launchUseCase(observeSavedSelectedDateUseCase) { date ->
            log("WhoIsOn - onGroupChanged() : $uiState")
            // A stored date that differs from the one shown, say saved on another screen, is
            // applied without writing it back, because isExternalDateSelection is set first. The
            // calendar mode is restored from storage with WEEK as the default.
            if (date != uiState.calendarUiModel.selectedDate) {
                isExternalDateSelection = true
                onDaySelected(date)
                this.onCalendarModeSelected(getOrDefault(getMostRecentCalendarFormatUseCase(), CalendarViewMode.WEEK))
                rangeDates?.let {
                    this.onDateRangeChanged(it.first, it.second)
                }
            } else {
                // When the date already matches, only the last range is replayed, so the shifts
                // reload for the new group.
                rangeDates?.let {
                    this.onDateRangeChanged(it.first, it.second)
                }
            }
        }
    }

    // Always returns true, even for ids that match neither branch.
    override fun handleMenuItem(@IdRes itemId: Int): Boolean {
        when (itemId) {
            // Jumping to today is treated as an outside selection, so it is shown but not saved as
            // the selected date.
            R.id.todays_schedule -> {
                isExternalDateSelection = true
                onDaySelected(dateTimeHelper.getToday())
            }

            R.id.settings -> {
                navigator.navigate(NavTarget.FragmentTarget(SettingsComposeFragment::class.java))
            }
        }
        return true
    }

    override fun handleNoNetwork() {
        navigator.navigate(NavTarget.FragmentTarget(NoConnectionFragment::class.java))
    }

    // Saves the mode and updates the calendar at once; the state change does not wait for the
    // save.
    override fun onCalendarModeSelected(mode: CalendarViewMode) {
        launchUseCase(setMostRecentCalendarFormatUseCase, SetMostRecentCalendarFormatUseCase.Params(mode))
        updateUiState {
            val updatedCalendar = calendarUiModel.copy(calendarMode = mode)
            copy(calendarUiModel = updatedCalendar)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The stored tab is mapped onto its UI tab, and your-shifts is used when nothing can be
        // read.
        updateUiState {
            val savedTab = getOrDefault(getWhoIsOnTabUseCase(), WhoIsOnTab.YOUR_SHIFTS)
            val whoIsOnTab = when (savedTab) {
                WhoIsOnTab.YOUR_SHIFTS -> WhoIsOnUiState.WhoIsOnTab.YourShiftsTab
                WhoIsOnTab.ALL_SHIFTS -> WhoIsOnUiState.WhoIsOnTab.AllShiftsTab
            }
            copy(tab = whoIsOnTab)
        }
        // The hint is shown on success and marked as shown right away, so it appears once even if
        // the user never taps OK.
        launchUseCase(checkShouldShowWhoIsOnFtueUseCase) {
            updateUiState {
                copy(isFtueVisible = true)
            }
            markWhoIsOnFtueShownUseCase()
        }
    }

    // Called with each range the calendar displays. After the first call it re-points both shift
    // observers, keeps the selected date inside the new range and may start a tracked fetch for
    // the range.
    fun onDateRangeChanged(startDate: LocalDate, endDate: LocalDate) {
        // The first range is only remembered; onGroupChanged replays it through this method once
        // the group and date are known.
        if (isInitialDateSelection) {
            isInitialDateSelection = false
            rangeDates = LabeledOptionPair(startDate, endDate)
            return
        }

        calendarMyShiftsFlowJob?.cancel()
        calendarShiftsFlowJob?.cancel()

        val dateRange = LabeledOptionPair(startDate, endDate)

        // A selected date that falls outside the new page is moved one page the same way. Example:
        // week 8 to 14 with 3 selected moves the selection to 10; a month range moves it by one
        // month instead.
        if (dateTimeHelper.isWeekRange(startDate, endDate)) {
            uiState.calendarUiModel.selectedDate?.let { selectedDate ->
                if (selectedDate.isBefore(startDate)) {
                    onDaySelected(selectedDate.plusWeeks(1))
                } else if (selectedDate.isAfter(endDate)) {
                    onDaySelected(selectedDate.minusWeeks(1))
                }
            }
        } else {
            uiState.calendarUiModel.selectedDate?.let { selectedDate ->
                if (selectedDate.isBefore(startDate)) {
                    onDaySelected(selectedDate.plusMonths(1))
                } else if (selectedDate.isAfter(endDate)) {
                    onDaySelected(selectedDate.minusMonths(1))
                }
            }
        }

        // Saves the range and keeps it in rangeDates so a later group change can replay it.
        launchUseCase(setDateRangeUseCase, SetDateRangeUseCase.Params(dateRange))
        rangeDates = dateRange

        // Only the dates of the user's shifts in this range are kept, as allMyShifts in the
        // calendar model.
        calendarMyShiftsFlowJob = launchUseCase(
            observeYourScheduleShiftsUseCase,
            ObserveYourScheduleShiftsUseCase.Params(startDate, endDate),
            valueReceiver = { shifts: List<ShiftDataModel> ->
                val myShifts = shifts.map { it.date }
                updateUiState {
                    // Replaces the previous range's dates, because this receiver overwrites the
                    // list each time.
                    val updatedCalendar = calendarUiModel.copy(allMyShifts = myShifts)
                    copy(calendarUiModel = updatedCalendar)
                }
                log("WhoIsOn - observeYourScheduleShiftsUseCase() : $uiState")
            }
        )

        // isLoading turns on while the range loads. Every shift is keyed by its start date, and a
        // multi-day shift that has not ended yet is also keyed by its end date. For example, a
        // shift from 3rd 22:00 to 4th 06:00 that is still running gives a colour under both days.
        // Shifts of the user's own staff ids are dropped from the colours and their dates go to
        // myShiftDates.
        calendarShiftsFlowJob = launchUseCase(
            observeCalendarShiftsUseCase,
            ObserveCalendarShiftsUseCase.Params(startDate, endDate),
            onLoading = {
                updateUiState {
                    val updatedCalendar = calendarUiModel.copy(isLoading = true)
                    copy(calendarUiModel = updatedCalendar)
                }
            },
            valueReceiver = { allShifts: List<ShiftDataModel> ->
                val startingShifts = allShifts
                    .groupBy { it.startAt.toLocalDate() }

                val endingShifts = allShifts
                    .filter {
                        // Shifts spanning several days that have not ended yet also count on their end date
                        !dateTimeHelper.isSameDate(it.startAt, it.endAt) &&
                            !dateTimeHelper.isBeforeCurrentTime(it.endAt)
                    }
                    .groupBy { it.endAt.toLocalDate() }

                val combinedShifts = (startingShifts.keys union endingShifts.keys).associateWith {
                    // Starting shifts first, then the shifts ending on that date
                    (startingShifts[it] ?: emptyList())
                        .plus(endingShifts[it] ?: emptyList())
                        .filter { shift -> shift.staff.id !in myStaffIds }
                        .map { shift -> shift.color }
                }.toMutableMap()

                val myShiftDates = allShifts
                    .filter { it.staff.id in myStaffIds }
                    .map { shiftDataModel -> shiftDataModel.date }

                dateTimeHelper.getDatesWithinRange(startDate, endDate, 1L).forEach {
                    // Every date the helper returns for the range gets at least an empty list, so
                    // days without shifts are present as keys and not missing.
                    combinedShifts.putIfAbsent(it, emptyList())
                }

                updateUiState {
                    val updatedCalendar = calendarUiModel.copy(
                        combinedShifts = combinedShifts,
                        myShiftDates = myShiftDates
                    )
                    copy(calendarUiModel = updatedCalendar)
                }
                log("WhoIsOn - observeCalendarShiftsUseCase() : $uiState")
            }
        )

        // A tracked fetch starts only if this exact range has none running, so revisiting a page
        // whose fetch is still in flight starts nothing new.
        if (!calendarShiftsFetchingJobs.containsKey(LabeledOptionPair(startDate, endDate))) {
            // When going from a Week to a Month calendar mode or from a Month to a Week calendar mode,
            // should check if there is an ongoing request for current page.
            calendarShiftsFetchingJobs.keys.lastOrNull()?.let { prevDateRange ->
                val isFromWeekToMonth by lazy {
                    // Week to month: the newest running fetch was for a week and the new range is
                    // a month.
                    dateTimeHelper.isWeekRange(prevDateRange.first, prevDateRange.second) &&
                        dateTimeHelper.isMonthRange(startDate, endDate)
                }
                // Month to week also needs the selected date inside the old month; a null selected
                // date throws here. It is evaluated only when the week-to-month check is false.
                val isFromMonthToWeek by lazy {
                    dateTimeHelper.isMonthRange(prevDateRange.first, prevDateRange.second) &&
                        dateTimeHelper.isWeekRange(startDate, endDate) &&
                        (uiState.calendarUiModel.selectedDate?.let { dateTimeHelper.isWithinRange(it, prevDateRange.first, prevDateRange.second) }
                            ?: throw IllegalStateException("Selected date must be different from null"))
                }
                // Cancel previous requests that is opposite to the current selected calendar mode
                if (isFromWeekToMonth || isFromMonthToWeek) {
                    calendarShiftsFetchingJobs[prevDateRange]?.cancel()
                }
            }
            // When five fetches are running, the oldest is cancelled; its entry leaves the map
            // only when its job completes.
            if (calendarShiftsFetchingJobs.size == 5) {
                val firstDateRange = calendarShiftsFetchingJobs.keys.first()
                calendarShiftsFetchingJobs[firstDateRange]?.cancel()
            }
            val job = launchUseCase(
                getFollowedShiftsUseCase,
                GetFollowedShiftsUseCase.Params(startDate, endDate)
            ) {
                // Once the followed shifts arrive, the highlight hint may post a snackbar, and
                // isLoading is cleared. An EmptyFollowedShiftsForRange failure clears it in
                // onError instead.
                launchUseCase(checkShouldShowWhoIsOnHighlightFtue) { shouldShow ->
                    if (shouldShow) {
                        postUiEvent(WhoIsOnUiEvent.ShowSnackbar(getString(R.string.who_is_on_highlight_ftue)))
                    }
                }
                updateUiState {
                    val updatedCalendar = calendarUiModel.copy(isLoading = false)
                    copy(calendarUiModel = updatedCalendar)
                }
            }
            // The entry is stored before the completion handler is attached, so a job that has
            // already finished still removes its own entry.
            calendarShiftsFetchingJobs[LabeledOptionPair(startDate, endDate)] = job
            job.invokeOnCompletion { calendarShiftsFetchingJobs.remove(LabeledOptionPair(startDate, endDate)) }
        }
    }

    // Always updates the shown date. It persists the date unless the one-shot external flag is
    // set, in which case the flag is cleared and nothing is saved.
    fun onDaySelected(date: LocalDate) {
        updateUiState {
            val calendarUiModel = calendarUiModel.copy(selectedDate = date)
            copy(calendarUiModel = calendarUiModel)
        }
        if (!isExternalDateSelection) {
            launchUseCase(setSavedSelectedDateUseCase, SetSavedSelectedDateUseCase.Params(date))
        } else {
            isExternalDateSelection = false
        }
    }

    // Besides clearing the loading flag for an empty range, a missing ad or missing subscriptions
    // is ignored; every other failure goes to the base handling.
    override fun <F : Failure> onError(failure: F) {
        when (failure) {
            is GetFollowedShiftsUseCase.EmptyFollowedShiftsForRange -> {
                updateUiState {
                    val updatedCalendar = calendarUiModel.copy(isLoading = false)
                    copy(calendarUiModel = updatedCalendar)
                }
            }

            FetchTopAmionAdUseCase.NoAdReturned -> Unit
            is GetScheduleSubscriptionsUseCase.NoScheduleSubscriptionsFound -> Unit
            else -> super.onError(failure)
        }
    }

    // The hint is hidden only after marking it shown succeeds.
    override fun onFtueOkClicked() {
        launchUseCase(markWhoIsOnFtueShownUseCase) {
            updateUiState {
                copy(isFtueVisible = false)
            }
        }
    }

    // Positions other than 0 or 1 are logged, and the method returns before any state or storage
    // changes.
    override fun onTabSwitched(position: Int) {
        val currentTab = when (position) {
            WhoIsOnUiState.WhoIsOnTab.YourShiftsTab.position -> WhoIsOnUiState.WhoIsOnTab.YourShiftsTab
            WhoIsOnUiState.WhoIsOnTab.AllShiftsTab.position -> WhoIsOnUiState.WhoIsOnTab.AllShiftsTab
            else -> {
                logError(this, IllegalArgumentException("$position is not a valid tab position"))
                return
            }
        }
        // The tab and the two calendar flags are set together, so exactly one flag is true.
        updateUiState {
            val updatedCalendar = calendarUiModel.copy(
                isYourShiftsTab = currentTab == WhoIsOnUiState.WhoIsOnTab.YourShiftsTab,
                isAllShiftsTab = currentTab == WhoIsOnUiState.WhoIsOnTab.AllShiftsTab
            )
            copy(tab = currentTab, calendarUiModel = updatedCalendar)
        }
        val whoIsOnTab = when (currentTab) {
            is WhoIsOnUiState.WhoIsOnTab.YourShiftsTab -> WhoIsOnTab.YOUR_SHIFTS
            is WhoIsOnUiState.WhoIsOnTab.AllShiftsTab -> WhoIsOnTab.ALL_SHIFTS
        }
        // The choice is saved so that onCreate restores it next time.
        launchUseCase(setWhoIsOnTabUseCase, SetWhoIsOnTabUseCase.Params(whoIsOnTab))
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        // Only the saved-date subscription is cancelled here; range jobs are left as they are.
        savedSelectedDateJob?.cancel()
    }

    override fun onViewResumed() {
        super.onViewResumed()
        // Checks for an ad on every resume.
        checkForAd()
    }

    override fun onViewStarted() {
        trackScreen(Product.WHOS_ON, AnalyticsNames.main)
        // The account is fetched first, because its username is needed for the schedule
        // subscriptions. myStaffIds stays empty until those arrive, so shifts loaded before then
        // are not filtered.
        launchUseCase(getCurrentLoginAccountUseCase) { account ->
            launchUseCase(
                getScheduleSubscriptionsUseCase,
                GetScheduleSubscriptionsUseCase.Params(account.username)
            ) { schedules ->
                log("WhoIsOn - getScheduleSubscriptionsUseCase() : $uiState")
                myStaffIds = schedules.filter { it.owner }.map { it.staff.id }
            }
        }
        // The group is fetched again only when the selected group id differs from the one held,
        // which triggers onGroupChanged.
        launchUseCase(
            observeCurrentAccountSelections,
            valueReceiver = { accountSelections ->
                if (accountSelections.groupId != currentGroup?.id) {
                    launchUseCase(getCurrentGroupUseCase) {
                        currentGroup = it
                        onGroupChanged()
                    }
                }
            }
        )
    }

    override fun onViewStopped() {
        // Clearing the group makes the next onViewStarted treat any non-null group id as a change
        // and reload it.
        currentGroup = null
    }
}

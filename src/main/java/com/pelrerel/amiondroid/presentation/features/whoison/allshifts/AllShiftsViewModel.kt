/*
 * Drives the list of shifts for one chosen day. When the view starts, it loads the login account
 * and the current group. If the group has changed, it resets the state and subscribes to the saved
 * selected date. Each new date goes to onDaySelected, which watches that day's shifts, filters
 * them, fetches their menu options and builds shift rows plus a date header into uiState. It also
 * fires a one-off day fetch whose success clears the loading flag. Click handlers either navigate
 * through the navigator or post one-shot events through uiEventDelegate. All of this shares
 * currentGroup, the two Jobs and uiState.
 */
package com.pelrerel.amiondroid.presentation.features.whoison.allshifts

import android.annotation.SuppressLint
import android.app.Application
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.GroupDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.ShiftDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.ShiftMenuOption
import com.pelrerel.amiondroid.domain.features.account.entities.StaffDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.SupportRequestPost
import com.pelrerel.amiondroid.domain.features.account.usecases.GetCurrentAccountContactInfoUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.GetCurrentLoginAccountUseCase
import com.pelrerel.amiondroid.domain.features.ftue.entities.FtueStep
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetCurrentGroupUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetDayShiftsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetShiftsMenuOptionsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.IsBlockShiftUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ObserveDayShiftsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ObserveSavedSelectedDateUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ReportIssueUseCase
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.BaseUiEventProducer
import com.pelrerel.amiondroid.presentation.bases.BaseViewModel
import com.pelrerel.amiondroid.presentation.bases.SingleLiveEvent
import com.pelrerel.amiondroid.presentation.bases.UiEventProducer
import com.pelrerel.amiondroid.presentation.features.ftue.FtueFlowStateHelper
import com.pelrerel.amiondroid.presentation.features.messaging.AvatarUiModel
import com.pelrerel.amiondroid.presentation.features.messaging.AvatarUiModelFactory
import com.pelrerel.amiondroid.presentation.features.messaging.InitialParticipant
import com.pelrerel.amiondroid.presentation.features.messaging.ParticipantUiModel
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.MessageConversationComposeFragment
import com.pelrerel.amiondroid.presentation.features.whoison.otherissue.OtherIssueFragment
import com.pelrerel.amiondroid.presentation.features.whoison.otherissue.OtherIssueUiState
import com.pelrerel.amiondroid.presentation.features.whoison.page.PageFragment
import com.pelrerel.amiondroid.presentation.features.whoison.page.PageUiState
import com.pelrerel.amiondroid.presentation.utils.navigation.openDialer
import com.pelrerel.amiondroid.presentation.utils.navigation.sendSupportEmail
import com.pelrerel.amiondroid.presentation.utils.navigation.Navigator
import java.time.LocalDate
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Android lint's NewApi check is suppressed for the whole class, which uses java.time.LocalDate
 * throughout.
 */
@SuppressLint("NewApi")
class AllShiftsViewModel(
    application: Application,
    private val navigator: Navigator,
    private val ftueFlowStateHelper: FtueFlowStateHelper,
    private val getDayShiftsUseCase: GetDayShiftsUseCase,
    private val reportIssueUseCase: ReportIssueUseCase,
    private val getCurrentAccountContactInfoUseCase: GetCurrentAccountContactInfoUseCase,
    private val getCurrentLoginAccountUseCase: GetCurrentLoginAccountUseCase,
    private val getShiftsMenuOptionsUseCase: GetShiftsMenuOptionsUseCase,
    private val observeDayShiftsUseCase: ObserveDayShiftsUseCase,
    val dateTimeHelper: DateTimeHelper,
    private val getCurrentGroupUseCase: GetCurrentGroupUseCase,
    val observeSavedSelectedDateUseCase: ObserveSavedSelectedDateUseCase,
    val isBlockShiftUseCase: IsBlockShiftUseCase,
    private val avatarUiModelFactory: AvatarUiModelFactory
) : BaseViewModel<AllShiftsUiState>(application = application, defaultUiState = AllShiftsUiState()),
    AllShiftsUiAction, UiEventProducer<AllShiftsUiEvent> {

    /**
     * Null until onViewStarted loads a group. It is replaced only when a different group arrives,
     * and it is read for the timezone label in getDisplayTime and for the block check on each
     * shift row.
     */
    private var currentGroup: GroupDataModel? = null

    /**
     * Kept so that selecting another day can cancel the previous day's collection; otherwise an
     * older date's emissions could keep overwriting shiftList.
     */
    private var dayShiftsFlowJob: Job? = null
    /**
     * Kept so that a group change cancels the old saved-date observer before a new one starts,
     * leaving only one observer calling onDaySelected.
     */
    private var savedSelectedDateJob: Job? = null

    /**
     * Holds the SingleLiveEvent that postUiEvent and getUiEventSingleLiveEvent forward to, so
     * every UI event from this class goes through this one instance.
     */
    private val uiEventDelegate = BaseUiEventProducer<AllShiftsUiEvent>()

    /**
     * Normalises the end time, then picks one of two string templates and appends the group's
     * timezone label with no added separator. For example, an end time formatted as "7:00 PM"
     * becomes "7:00pm" before it is inserted.
     */
    fun getDisplayTime(shift: ShiftDataModel, selectedDate: LocalDate): String =
        toLowerCaseWithoutSpaces(dateTimeHelper.getShortTimeOr(shift.endAt)).let { endTime ->
            val timeZone: String =
                dateTimeHelper.getTimezoneDisplayName(currentGroup?.timezone, selectedDate)
            // A shift that started the evening before the selected date fails this check, so only
            // its end time is shown through the "ends" template.
            if (dateTimeHelper.isSameDate(shift.startAt, selectedDate)) {
                getString(
                    R.string.shift_display_time_divider,
                    toLowerCaseWithoutSpaces(dateTimeHelper.getShortTimeOr(shift.startAt)),
                    endTime
                ).plus(timeZone)
            } else {
                // Used for shifts whose start is on another date, such as overnight shifts carried
                // into the selected day.
                getString(R.string.shift_display_time_ends, endTime).plus(timeZone)
            }
        }

    /**
     * Deletes every whitespace character, including inner ones ("7:00 PM" becomes "7:00PM"), then
     * lowercases with the device's default locale.
     */
    private fun toLowerCaseWithoutSpaces(input: String): String =
        Pattern.compile("\\s").matcher(input).replaceAll("").lowercase(Locale.getDefault()).trim()

    /**
     * Keeps the input order and pairs each option with its display label. Because the when is used
     * as a value, a new ShiftMenuOption entry will not compile until it gets a branch here.
     */
    fun mapMenuOptions(
        menuOptions: List<ShiftMenuOption>,
        staff: StaffDataModel
    ): List<Pair<String, ShiftMenuOption>> =
        menuOptions.map {
            Pair(
                when (it) {
                    ShiftMenuOption.MESSAGE -> getString(R.string.shift_menu_message_title)
                    // The pager number is inserted into the title, and the CALL title does the
                    // same with the phone number.
                    ShiftMenuOption.PAGE -> getString(R.string.shift_menu_page_title, staff.pager)
                    ShiftMenuOption.CALL -> getString(R.string.shift_menu_call_title, staff.phone)
                    ShiftMenuOption.FOLLOW_SCHEDULE -> getString(R.string.shift_menu_follow_schedule_title)
                    ShiftMenuOption.REPORT_ISSUE -> getString(R.string.shift_menu_report_issue_title)
                },
                it
            )
        }

    /**
     * Restarts the shift observation for the given date. The observed flow fills the rows, while
     * the separate getDayShiftsUseCase call at the end ends the loading state.
     */
    private fun onDaySelected(date: LocalDate) {
        // Must come before the reassignment so that only the newest date's flow can write
        // shiftList.
        dayShiftsFlowJob?.cancel()
        dayShiftsFlowJob = launchUseCase(
            useCase = observeDayShiftsUseCase,
            params = ObserveDayShiftsUseCase.Params(date),
            preSuspend = {
                updateUiState {
                    // Setting currentSelectedDay here is what lets the saved-date observer in
                    // onViewStarted skip a date that is already shown.
                    copy(
                        isLoading = true,
                        showFailureContent = false,
                        currentSelectedDay = date,
                        shiftList = AllShiftsUiState.ShiftListUiModel()
                    )
                }
            },
            onSuspendSuccessCollect = { shifts ->
                val filteredShifts = shifts.filter {
                    // Keeps shifts that start on the date or have not ended yet. A shift running
                    // from 19:00 the day before until 07:00 is kept at 06:00 and dropped at 09:00.
                    dateTimeHelper.isSameDate(
                        it.startAt,
                        date
                    ) || !dateTimeHelper.isBeforeCurrentTime(it.endAt)
                }
                if (filteredShifts.isNotEmpty()) {
                    // Runs for every emission of the flow, so each update re-fetches menu options
                    // for the filtered shifts.
                    launchUseCase(
                        useCase = getShiftsMenuOptionsUseCase,
                        params = GetShiftsMenuOptionsUseCase.Params(filteredShifts)
                    ) { shiftsWithMenuOptions ->
                        val shiftsUiModel = shiftsWithMenuOptions.map { (shift, menuOptions) ->
                            AllShiftsUiState.ShiftItemUiModel.Shift(
                                id = shift.shiftId,
                                color = shift.color,
                                department = shift.shiftName,
                                day = shift.date,
                                shiftTime = getDisplayTime(shift, date),
                                name = shift.staff.name,
                                staffType = getString(
                                    R.string.shift_staff_type_divider,
                                    shift.staff.staffType
                                ),
                                callPhoneNumber = shift.staff.phone,
                                pagePhoneNumber = shift.staff.pager,
                                menuOptions = mapMenuOptions(
                                    menuOptions = menuOptions,
                                    staff = shift.staff
                                ),
                                messageParticipant = ParticipantUiModel(
                                    uuid = shift.staff.userUuid,
                                    name = shift.staff.name,
                                    avatarUiModel = AvatarUiModel(
                                        url = shift.staff.profilePhoto
                                    )
                                ),
                                pageContact = PageUiState.PageContactUiModel(
                                    shiftId = shift.staff.id,
                                    staffName = shift.staff.name,
                                    departmentName = shift.shiftName,
                                    pageNumber = shift.staff.pager
                                ),
                                colleagueNotes = shift.notes,
                                isBlocked = isBlockShiftUseCase(
                                    params = IsBlockShiftUseCase.Param(currentGroup)
                                ).getOrDefault(false)
                            )
                        }
                        // The header is appended after the shift rows by plus, so it is the last
                        // item in itemUiModels.
                        val header = listOf(
                            AllShiftsUiState.ShiftItemUiModel.Header(
                                shiftDateHeaderTitle = getString(
                                    R.string.shifts_date_header_title,
                                    dateTimeHelper.getShortDateOr(date)
                                )
                            )
                        )
                        // Replaces only itemUiModels and leaves isLoading as it is; the flag is
                        // cleared by the day fetch or by onError.
                        updateUiState {
                            copy(
                                shiftList = shiftList.copy(
                                    itemUiModels = shiftsUiModel.plus(header)
                                )
                            )
                        }
                    }
                } else {
                    // With nothing left after filtering, the rows are cleared to an empty list
                    // model instead of keeping the previous day's rows.
                    updateUiState {
                        copy(shiftList = AllShiftsUiState.ShiftListUiModel())
                    }
                }
            }
        )
        // Apart from onError, this success callback is the only place in the class that sets
        // isLoading back to false.
        launchUseCase(getDayShiftsUseCase, GetDayShiftsUseCase.Params(date)) {
            updateUiState { copy(isLoading = false) }
        }
    }

    override fun onCallClicked(phoneNumber: String) = navigator.navigate(openDialer(phoneNumber))

    override fun onEmailAdminClicked() {
        // Launched in scope because the contact-info use case is invoked directly. An empty string
        // is passed to the support email when that lookup fails.
        scope.launch {
            val accountContactInfo: String =
                getCurrentAccountContactInfoUseCase().getOrDefault("")
            navigator.navigate(sendSupportEmail(accountContactInfo))
        }
    }

    /**
     * Any use-case failure hides the spinner and shows the failure content, after the base class
     * has handled it first.
     */
    override fun <F : Failure> onError(failure: F) {
        super.onError(failure)
        updateUiState { copy(isLoading = false, showFailureContent = true) }
    }

    /**
     * Sends the user into the FTUE flow at DEPARTMENT when the account has at least one
     * department, and at GROUP otherwise.
     */
    override fun onGroupSelectedClicked() {
        launchUseCase(getCurrentLoginAccountUseCase) { account ->
            navigator.navigate(
                ftueFlowStateHelper.getTarget(
                    if (account.departmentsCount > 0) FtueStep.DEPARTMENT else FtueStep.GROUP,
                    FtueStep.GROUP,
                    username = account.username
                )
            )
        }
    }

    /**
     * Opens a compose screen with one initial participant built from the row's name and uuid; the
     * avatar is not passed on.
     */
    override fun onMessageClicked(participantUiModel: ParticipantUiModel) {
        navigator.navigate(
            MessageConversationComposeFragment.getNavTarget(
                initialParticipants = listOf(
                    InitialParticipant(
                        firstName = participantUiModel.name,
                        uuid = participantUiModel.uuid
                    )
                )
            )
        )
    }

    override fun onPageClicked(pageContactUiModel: PageUiState.PageContactUiModel) =
        navigator.navigate(PageFragment.getNavTarget(pageContactUiModel))

    /**
     * Only asks the view for the dialog. The chosen option comes back through
     * onReportIssueOptionSelected with the same shift id.
     */
    override fun onReportIssueClicked(id: Long) =
        postUiEvent(AllShiftsUiEvent.ShowReportIssueDialog(id))

    /**
     * Maps the option index: 0 reports SHIFT_DATE, 1 reports SHIFT_INFO, 2 opens the free-text
     * issue screen, and any other index reports OTHER. The row is looked up by id among the Shift
     * items and can be null if the list has changed since.
     */
    override fun onReportIssueOptionSelected(index: Int, id: Long) {
        val shift = uiState.shiftList.itemUiModels.filterIsInstance<AllShiftsUiState.ShiftItemUiModel.Shift>()
            .find { it.id == id }
        // Index 2 does not post a report here and hands the screen the shift id and its day as
        // text, or null if the row is not found.
        if (index == 2) {
            navigator.navigate(
                OtherIssueFragment.getNavTarget(
                    OtherIssueUiState.ShiftIssueUiModel(
                        id,
                        shift?.day?.toString()
                    )
                )
            )
        } else {
            val issueType = when (index) {
                0 -> SupportRequestPost.ShiftIssueType.SHIFT_DATE
                1 -> SupportRequestPost.ShiftIssueType.SHIFT_INFO
                else -> SupportRequestPost.ShiftIssueType.OTHER
            }
            // The report carries the shift's day as its description text.
            launchUseCase(
                useCase = reportIssueUseCase,
                params = ReportIssueUseCase.Params(
                    shiftId = id,
                    shiftIssueType = issueType,
                    description = shift?.day.toString()
                )
            ) {
                // The snackbar is posted only after reportIssueUseCase succeeds.
                postUiEvent(
                    AllShiftsUiEvent.ShowSnackBar(
                        getString(
                            R.string.report_issue_sent_snackbar_message
                        )
                    )
                )
            }
        }
    }

    /**
     * The group is loaded inside the account callback, so both values are available when the state
     * is updated.
     */
    override fun onViewStarted() {
        super.onViewStarted()
        launchUseCase(getCurrentLoginAccountUseCase) { account ->
            launchUseCase(getCurrentGroupUseCase) { group ->
                if (group != currentGroup) {
                    currentGroup = group
                    // Clearing currentSelectedDay makes the next saved date pass the check below
                    // even if it matches the old one, so the new group's shifts are loaded.
                    updateUiState {
                        copy(
                            currentOrganizationName = account.name,
                            currentGroupName = group.name,
                            currentSelectedDay = null,
                            shiftList = AllShiftsUiState.ShiftListUiModel()
                        )
                    }
                    // Must happen before the new launch so that two observers do not both drive
                    // onDaySelected.
                    savedSelectedDateJob?.cancel()
                    savedSelectedDateJob = launchUseCase(
                        observeSavedSelectedDateUseCase
                    ) { date ->
                        if (date != uiState.currentSelectedDay) {
                            // Runs only when the emitted date differs from the one shown, so
                            // re-emitting the same date does not restart the flow.
                            onDaySelected(date)
                        }
                    }
                }
            }
        }
    }

    /**
     * Forwards to the delegate so the view observes the same event source that postUiEvent writes
     * to.
     */
    override fun getUiEventSingleLiveEvent(): SingleLiveEvent<AllShiftsUiEvent> =
        uiEventDelegate.getUiEventSingleLiveEvent()

    override fun onFollowScheduleClicked(id: Long) {
    }

    /**
     * Forwards to the delegate, which is also the target of the report-issue dialog and snackbar
     * events above.
     */
    override fun postUiEvent(uiEvent: AllShiftsUiEvent) =
        uiEventDelegate.postUiEvent(uiEvent)
}

/*
 * Builds the schedule list screen model from the login accounts, the schedule subscriptions, the
 * 24-hour preference and the per-day shifts passed in the params. present() returns Loading until
 * the accounts and the subscriptions are both available. It returns NoScheduleSubscriptions when
 * there are neither shifts nor subscriptions. Otherwise it returns a Data model with one page per
 * date in the observed range, and parseShifts turns each page's shifts into grouped header and
 * schedule rows. Event handlers capture the navigator to open the user-actions bottom sheet or the
 * classic screen, and they forward list swipes to params.onDateChange.
 */
package com.pelrerel.amiondroid.presentation.features.schedule.schedulelist

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.features.account.entities.AccountDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.BaseShift
import com.pelrerel.amiondroid.domain.features.account.entities.CompareShiftDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.FollowedShiftDataModel
import com.pelrerel.amiondroid.domain.features.account.usecases.login.GetLoginAccountsUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.schedules.ObserveScheduleSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.system.usecases.Observe24hrFormatUseCase
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.destinations.ClassicScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.UserActionsBottomsheetDestination
import com.pelrerel.amiondroid.presentation.features.messaging.AvatarUiModelFactory
import com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.ScheduleListUiModel.Data
import com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.ScheduleListUiModel.Data.Event
import com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.ScheduleListUiModel.Data.SchedulePageUiModel
import com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.ScheduleListUiModel.Data.SchedulePageUiModel.Data.ScheduleListItem
import com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.ScheduleListUiModel.NoScheduleSubscriptions
import com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.noclaimedschedule.NoClaimedSchedulePresenter
import com.pelrerel.amiondroid.presentation.features.useractions.UserActionsParams
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.core.annotation.Factory
import java.time.LocalDate

@Factory
class ScheduleListPresenterImpl(
    private val noClaimedSchedulePresenter: NoClaimedSchedulePresenter,
    private val observeScheduleSubscriptionsUseCase: ObserveScheduleSubscriptionsUseCase,
    private val getLoginAccountsUseCase: GetLoginAccountsUseCase,
    private val observe24HrFormatUseCase: Observe24hrFormatUseCase,
    private val avatarUiModelFactory: AvatarUiModelFactory,
    private val resourceFetcher: ResourceFetcher,
    private val dateTimeHelper: DateTimeHelper,
) : ScheduleListPresenter {

    /**
     * The key is (loginUsername, departmentUsername, departmentName), as built by the groupBy in
     * parseShifts. The department divider string is used only when the department username is
     * non-empty and differs from the login. For example, ("a", "b", "Ward") shows a's account name
     * combined with "Ward", while ("a", "a", null) shows only a's name. A login missing from
     * accounts shows "Error".
     */
    private fun generateHeader(key: Triple<String, String, String?>, accounts: Map<String, AccountDataModel>): String {
        val loginUsername = key.first
        val departmentUsername = key.second
        val departmentName = key.third

        return if (departmentUsername.length > 0 && loginUsername != departmentUsername) {
            val loginName = accounts[loginUsername]?.name ?: "Error"
            resourceFetcher.getString(
                R.string.shift_login_account_department_divider,
                loginName,
                departmentName.orEmpty(),
            )
        } else {
            accounts[loginUsername]?.name ?: "Error"
        }
    }

    private fun generateHours(
        shift: BaseShift,
        forDate: LocalDate,
        is24hrFormat: Boolean,
    ): String {
        return dateTimeHelper.getDisplayTime(shiftDataModel = shift, forDate = forDate, is24hrFormat = is24hrFormat)
    }

    /**
     * Only whether the timezone display name for today is empty decides the outcome; the name
     * itself is not put in the message. When it is non-empty, the warning shows the current date
     * and time in the shift's timezone, formatted with the user's 12/24-hour choice.
     */
    private fun generateTimezoneWarning(shift: BaseShift, is24hrFormat: Boolean): String? {
        return with(dateTimeHelper) {
            val tzDisplayName = getTimezoneDisplayName(
                shift.timezone,
                getToday(),
            )

            if (tzDisplayName.length > 0) {
                resourceFetcher.getString(
                    R.string.who_is_on_timezone_warning,
                    getDisplayDateTime(getNow(shift.timezone), shift.timezone, is24hrFormat),
                )
            } else {
                null
            }
        }
    }

    private fun parseShifts(
        forDate: LocalDate,
        shifts: List<BaseShift>,
        ownedShiftIds: List<Long>,
        followedShiftIds: List<Long>,
        accounts: Map<String, AccountDataModel>,
        is24hrFormat: Boolean,
        navigator: DestinationsNavigator,
    ): List<SchedulePageUiModel.Data.ScheduleListItem> {
        // Sorting comes before groupBy because groupBy keeps encounter order, so each group's
        // shifts stay ordered by start and then end. Groups are then ordered by login username and
        // then by department username.
        val rawShiftsByLoginAndDept = shifts
            .sortedWith(
                compareBy<BaseShift> { dateTimeHelper.getEpochSeconds(it.startAt) }
                    .thenBy { dateTimeHelper.getEpochSeconds(it.endAt) },
            )
            .groupBy { Triple(it.loginUsername, it.departmentUsername, it.departmentName) }
            .toSortedMap(compareBy({ it.first }, { it.second }))

        return buildList {
            rawShiftsByLoginAndDept.forEach { (key, shifts) ->
                // Each group starts with its header, followed by its shifts.
                addAll(
                    listOf(
                        ScheduleListItem.Header(
                            generateHeader(key, accounts),
                            shifts.firstOrNull()?.let {
                                // The group's timezone warning comes from its first shift only.
                                // firstOrNull yields null for an empty list, but groupBy never
                                // produces one.
                                generateTimezoneWarning(it, is24hrFormat)
                            },
                        ),
                    ) +
                        shifts.map { shift ->
                            val avatarUiModel =
                                avatarUiModelFactory.generateAvatarUiModel(shift.staff)

                            // ownedShiftIds holds the staff ids of owned subscriptions, as passed
                            // from present, so a row counts as owned when its staff id matches one
                            // of them.
                            val isMyRound =
                                ownedShiftIds.contains(shift.staff.id)
                            // Followed and compare shifts carry their own indicator colour. Any
                            // other BaseShift falls back to opaque red as an ARGB int.
                            val color = when (shift) {
                                is FollowedShiftDataModel -> shift.color
                                is CompareShiftDataModel -> shift.color
                                else -> Color.Red.toArgb()
                            }

                            val isOvernight = dateTimeHelper.isOvernight(shift)

                            ScheduleListItem.Schedule(
                                avatarUiModel = avatarUiModel,
                                isOwned = isMyRound,
                                followedIndicatorColor = color,
                                isOvernight = isOvernight,
                                staffName = shift.staff.name,
                                shiftName = shift.shiftName,
                                hours = generateHours(
                                    shift = shift,
                                    forDate = forDate,
                                    is24hrFormat = is24hrFormat,
                                ),
                                staffType = shift.staff.staffType,
                                notes = shift.notes,
                                eventHandler = EventHandler { event ->
                                    when (event) {
                                        // Opens the bottom sheet with the shift, its staff, the
                                        // owned and followed id arrays, this group's login
                                        // username and a fixed false flag.
                                        ScheduleListItem.Schedule.Event.OnDetail -> {
                                            navigator.navigate(
                                                UserActionsBottomsheetDestination(
                                                    UserActionsParams.createUserActionShift(shift = shift),
                                                    UserActionsParams.createUserActionStaff(shift.staff),
                                                    ownedShiftIds.toLongArray(),
                                                    followedShiftIds.toLongArray(),
                                                    key.first,
                                                    false,
                                                ),
                                            )
                                        }
                                    }
                                },
                            )
                        },
                )
            }
        }
    }

    @SuppressLint("NewApi")
    @Composable
    override fun present(params: ScheduleListPresenter.Params): ScheduleListUiModel {
        // Accounts are keyed by username for header lookup. Until the use case yields a value that
        // getOrNull turns into a non-null list, the whole screen stays Loading.
        val accounts = getLoginAccountsUseCase.launchUseCase(
            params.currentSelectedDate,
        ).value?.getOrNull()
            ?.associateBy { loginAccount -> loginAccount.username }
            ?: return ScheduleListUiModel.Loading

        // Receives the navigator and every login username. The result is used both for the empty
        // state and as an extra argument when launching the subscriptions use case.
        val noClaimedSchedule = noClaimedSchedulePresenter.present(
            NoClaimedSchedulePresenter.Params(params.navigator, ArrayList(accounts.values.map { it.username })),
        )

        // Falls back to 12-hour formatting while the preference is not yet loaded or failed.
        val is24hrFormat = observe24HrFormatUseCase.launchUseCase()
            .value?.getOrNull() ?: false

        // Subscriptions are resolved only after the accounts; a Loading return above skips this
        // call on that pass.
        val scheduleSubscriptionsResponse = observeScheduleSubscriptionsUseCase.launchUseCase(
            ObserveScheduleSubscriptionsUseCase.Params(),
            noClaimedSchedule,
        )

        val scheduleSubscriptions = scheduleSubscriptionsResponse
            .value?.getOrNull()
            ?: return ScheduleListUiModel.Loading

        // The empty state needs both lists empty. Shifts without any subscriptions still produce
        // pages.
        if (params.shifts.isEmpty() && scheduleSubscriptions.isEmpty()) {
            return NoScheduleSubscriptions(noClaimedSchedule)
        }

        // remember keyed on the subscription list recomputes the id lists only when that list
        // changes. Owned entries are those with owner set, and every other entry counts as
        // followed.
        val ownedLoginIdsSet = remember(scheduleSubscriptions) {
            scheduleSubscriptions
                .filter { it.owner }
                .map { it.staff.id }
        }

        val followedLoginIds = remember(scheduleSubscriptions) {
            scheduleSubscriptions
                .filter { !it.owner }
                .map { it.staff.id }
        }

        // One page per day of the observed range, keyed by epoch day.
        val shiftsMapMutable = mutableMapOf<Long, SchedulePageUiModel>()

        // Every date in the observed range gets a page, whatever the shifts map holds. map is used
        // only for its side effect on shiftsMapMutable.
        dateTimeHelper.getDatesWithinRange(
            params.ranges.observeListStart,
            params.ranges.observeListEnd,
        )
            .map {
                val key = it.toEpochDay()
                // A missing date means its shifts are not loaded yet. For a three-day range where
                // day 1 has two shifts, day 2 maps to an empty list and day 3 is absent, the pages
                // are Data, NoShifts and Loading.
                val value = params.shifts[it]

                shiftsMapMutable[key] =
                    when {
                        value == null -> SchedulePageUiModel.Loading
                        value.isEmpty() ->
                            SchedulePageUiModel.NoShifts(
                                events = EventHandler { event ->
                                    when (event) {
                                        is SchedulePageUiModel.NoShifts.Event.OnGoToClassicClicked ->
                                            params.navigator.navigate(
                                                ClassicScreenDestination,
                                            )
                                    }
                                },
                            )

                        else -> {
                            // Each day is parsed separately, so the groups and headers restart on
                            // every page.
                            SchedulePageUiModel.Data(
                                items = parseShifts(
                                    forDate = it,
                                    shifts = value,
                                    accounts = accounts,
                                    ownedShiftIds = ownedLoginIdsSet,
                                    followedShiftIds = followedLoginIds,
                                    is24hrFormat = is24hrFormat,
                                    navigator = params.navigator,
                                ),
                            )
                        }
                    }
            }

        // The pager bounds come from the max range, while pages only cover the observed range.
        // Swipe enabling mirrors params.isEnabled.
        return Data(
            currentSelectedDate = params.currentSelectedDate,
            startDate = params.ranges.maxStart,
            endDate = params.ranges.maxEnd,
            isScheduleListSwipeEnabled = params.isEnabled,
            pages = shiftsMapMutable,
            eventHandler = EventHandler(params.isEnabled) { event ->
                when (event) {
                    is Event.OnScheduleListSwipe ->
                        if (params.isEnabled) {
                            // The date change is forwarded only while the list is enabled, even if
                            // a swipe event still arrives.
                            params.onDateChange(event.date)
                        }
                }
            },
        )
    }
}

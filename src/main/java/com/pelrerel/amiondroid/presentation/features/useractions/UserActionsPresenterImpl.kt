/*
 * Builds the model for a staff member's action sheet: an optional shift header, a list of top
 * actions, a list of extra contact options, and one event handler. `present` reads the 24-hour
 * setting and picks a compare title from the owned IDs. It then builds the contact actions and
 * decides whether they stay separate or move into the top actions. Each UI event is mapped to
 * navigation, the dialer, or a follow or unfollow use case launched in `appScope`. Private helpers
 * format the shift hours, detect overnight shifts and strip commas and spaces from the first name.
 */
package com.pelrerel.amiondroid.presentation.features.useractions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.features.account.usecases.schedules.AddScheduleSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.schedules.DeleteScheduleSubscriptionUseCase
import com.pelrerel.amiondroid.domain.features.system.usecases.Observe24hrFormatUseCase
import com.pelrerel.amiondroid.domain.utils.AppScope
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.destinations.CompareScheduleScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.MessageConversationScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.PagerScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.ReportIssueDialogDestination
import com.pelrerel.amiondroid.presentation.features.messaging.AvatarUiModel
import com.pelrerel.amiondroid.presentation.features.messaging.AvatarUiModelFactory
import com.pelrerel.amiondroid.presentation.features.messaging.InitialParticipant
import com.pelrerel.amiondroid.presentation.features.navigation.IntentNavigator
import com.pelrerel.amiondroid.presentation.features.useractions.UserActionsParams.UserActionShift
import com.pelrerel.amiondroid.presentation.utils.PhoneNumberUtilsWrapper
import java.time.LocalDate
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

@Factory
class UserActionsPresenterImpl(
    private val appScope: AppScope,
    private val resourceFetcher: ResourceFetcher,
    private val intentNavigator: IntentNavigator,
    private val addScheduleSubscriptionsUseCase: AddScheduleSubscriptionsUseCase,
    private val deleteScheduleSubscriptionUseCase: DeleteScheduleSubscriptionUseCase,
    private val phoneNumberUtilsWrapper: PhoneNumberUtilsWrapper,
    private val avatarUiModelFactory: AvatarUiModelFactory,
    private val dateTimeHelper: DateTimeHelper,
    private val observe24hrFormatUseCase: Observe24hrFormatUseCase,
) : UserActionsPresenter {

    @Composable
    override fun present(params: UserActionsParams): UserActionsUiModel {
        // If the setting has not been emitted yet, or the result holds no value, hours fall back
        // to 12-hour form.
        val is24hr = observe24hrFormatUseCase.launchUseCase().value?.getOrNull() ?: false
        val topActionsList = mutableListOf<UserActionsUiModel.UserAction>()
        val sanitizedTitleName = sanitizeName(params.staff.firstName)
        // Branch order matters. With no owned IDs the view title is chosen even if the staff ID
        // would match. With owned IDs that include the staff member, the "your" title is chosen;
        // otherwise the compare title is used. This title later becomes the subtitle for all three
        // schedule navigations.
        val compareTitle = when {
            params.ownedIds.isEmpty() ->
                resourceFetcher.getString(R.string.user_action_view_title, sanitizedTitleName)

            params.ownedIds.contains(params.staff.id) ->
                resourceFetcher.getString(R.string.user_action_view_your_title)
            else ->
                resourceFetcher.getString(R.string.user_action_compare_title, sanitizedTitleName)
        }

        val contactInfoList = mutableListOf<UserActionsUiModel.UserAction>()
        // Contact, compare and follow actions are only built for someone other than the viewer.
        if (!params.ownedIds.contains(params.staff.id)) {
            // Messaging needs both a non-blank user UUID and the `canMessage` flag. The raw first
            // name, not the sanitized one, labels the action.
            if (!params.staff.userUuid.isBlank() && params.staff.canMessage) {
                contactInfoList.add(UserActionsUiModel.UserAction.Message(params.staff.firstName))
            }
            if (params.staff.pager.isBlank().not()) {
                /* when there is no shift specified, we always add users with pagers.
                When there is a shift, we only add users with pagers if shift.canPage is true. */
                if (params.shift?.canPage != false) {
                    contactInfoList.add(
                        UserActionsUiModel.UserAction.Page(phoneNumberUtilsWrapper.format(params.staff.pager)),
                    )
                }
            }
            // The phone number is formatted only for display; the call event later dials the raw
            // `params.staff.phone`.
            if (params.staff.phone.isBlank().not()) {
                contactInfoList.add(
                    UserActionsUiModel.UserAction.Call(phoneNumberUtilsWrapper.format(params.staff.phone)),
                )
            }
            // a single contact action is shown among the top actions
            if (contactInfoList.size == 1) {
                // For example, a staff member with only a phone gets `Call` in the top actions and
                // an empty `contactOptions`. With a pager and a phone, both stay in
                // `contactOptions`. Clearing prevents the single action from appearing in both
                // lists.
                topActionsList.addAll(contactInfoList)
                contactInfoList.clear()
            }
            // `View` versus `Compare` follows the same empty-owned-IDs test as `compareTitle`, so
            // the label and the destination subtitle agree.
            if (params.canCompare) {
                if (params.ownedIds.isEmpty()) {
                    topActionsList.add(UserActionsUiModel.UserAction.View(sanitizedTitleName))
                } else {
                    topActionsList.add(UserActionsUiModel.UserAction.Compare(sanitizedTitleName))
                }
            }
            // Exactly one of `Follow` or `Unfollow` is added, depending on whether the staff ID is
            // already in `followedIds`.
            if (params.followedIds.contains(params.staff.id)) {
                topActionsList.add(UserActionsUiModel.UserAction.Unfollow)
            } else {
                topActionsList.add(UserActionsUiModel.UserAction.Follow)
            }
        } else {
            // cannot follow yourself
            if (params.canCompare) {
                // For the viewer's own entry, only `ViewYour` can be offered here, and only when
                // comparing is allowed.
                topActionsList.add(UserActionsUiModel.UserAction.ViewYour)
            }
        }
        // The action is only offered when both a shift and a login are present. The handler
        // additionally requires `shift.date`, so a dateless shift shows the action but tapping it
        // does nothing.
        if (params.shift != null && params.loginUsername != null) {
            topActionsList.add(UserActionsUiModel.UserAction.ReportIssue)
        }
        // Copying to a local `val` lets the compiler smart-cast `shift` to non-null inside the
        // branch below.
        val shift = params.shift
        val detail = if (shift != null) {
            UserActionsUiModel.UserActionDetail(
                avatarUiModel = AvatarUiModel(
                    content = avatarUiModelFactory.generateAvatarContent(
                        isDeletedAccount = params.staff.isDeletedAccount,
                        isAmionAccount = false,
                        photo = params.staff.profilePhoto,
                        initials = params.staff.initials,
                    ),
                ),
                isOvernight = generateIsOvernight(shift),
                staffName = params.staff.name,
                staffType = params.staff.staffType,
                notes = shift.notes,
                hours = generateHours(
                    shift = shift,
                    forDate = shift.date,
                    is24hrFormat = is24hr,
                ),
                shiftName = shift.shiftName,
            )
        } else {
            // Without a shift the sheet has no header detail.
            null
        }
        // The lambda is rebuilt only when `params`, the presenter or `compareTitle` change, so
        // recompositions with the same inputs hand the UI the same handler instance.
        val onEvent: (UserActionsUiModel.Event) -> Unit = remember(params, this, compareTitle) {
            { event: UserActionsUiModel.Event ->
                when (event) {
                    // Nothing happens without a login username. The snackbar is shown before the
                    // subscription is launched and regardless of whether the subscription
                    // succeeds.
                    UserActionsUiModel.Event.OnFollowUser -> {
                        params.loginUsername?.let { loginUsername ->
                            params.appSnackbarHostState.showSnackbar(
                                resourceFetcher.getString(
                                    R.string.user_action_now_following,
                                    params.staff.name,
                                ),
                            )
                            // The use case runs in `appScope`, not in a composition-bound scope.
                            // Its result is not inspected here.
                            appScope.launch {
                                addScheduleSubscriptionsUseCase(
                                    AddScheduleSubscriptionsUseCase.createParams(
                                        accountUsername = loginUsername,
                                        staffId = params.staff.id,
                                    ),
                                )
                            }
                        }
                    }
                    // Unlike following, unfollowing shows no snackbar; it is also a no-op without
                    // a login.
                    UserActionsUiModel.Event.OnUnfollowUser -> {
                        params.loginUsername?.let { loginUsername ->
                            appScope.launch {
                                deleteScheduleSubscriptionUseCase(
                                    DeleteScheduleSubscriptionUseCase.Params(
                                        accountUsername = loginUsername,
                                        staffId = params.staff.id,
                                    ),
                                )
                            }
                        }
                    }
                    // The conversation is opened with the staff member as the single initial
                    // participant, identified by their user UUID.
                    UserActionsUiModel.Event.OnMessageUser -> {
                        params.navigator.navigate(
                            MessageConversationScreenDestination(
                                initialParticipants = arrayListOf(
                                    InitialParticipant(
                                        name = params.staff.name,
                                        uuid = params.staff.userUuid,
                                    ),
                                ),
                            ),
                        )
                    }
                    // The raw pager string is passed, not the formatted one shown on the action.
                    // `shiftName` is null when no shift was given.
                    UserActionsUiModel.Event.OnPageUser -> {
                        params.navigator.navigate(
                            PagerScreenDestination(
                                staffId = params.staff.id,
                                staffName = params.staff.name,
                                pagerNumber = params.staff.pager,
                                shiftName = params.shift?.shiftName,
                            ),
                        )
                    }
                    UserActionsUiModel.Event.OnCallUser -> {
                        intentNavigator.openDialer(params.staff.phone)
                    }
                    UserActionsUiModel.Event.OnReportIssue -> {
                        // Navigation happens only when both the shift and its date are non-null.
                        params.shift?.let { shift ->
                            shift.date?.let { date ->
                                params.navigator.navigate(
                                    ReportIssueDialogDestination(
                                        shiftId = shift.shiftId,
                                        shiftDate = date,
                                    ),
                                )
                            }
                        }
                    }
                    // `OnCompareUser`, `OnViewUser` and `OnViewYour` all navigate with identical
                    // arguments; they differ only in which title `compareTitle` held when the
                    // handler was remembered.
                    UserActionsUiModel.Event.OnCompareUser -> {
                        params.navigator.navigate(
                            CompareScheduleScreenDestination(
                                staffId = params.staff.id,
                                subtitle = compareTitle,
                            ),
                        )
                    }
                    UserActionsUiModel.Event.OnViewUser -> {
                        params.navigator.navigate(
                            CompareScheduleScreenDestination(
                                staffId = params.staff.id,
                                subtitle = compareTitle,
                            ),
                        )
                    }
                    UserActionsUiModel.Event.OnViewYour -> {
                        params.navigator.navigate(
                            CompareScheduleScreenDestination(
                                staffId = params.staff.id,
                                subtitle = compareTitle,
                            ),
                        )
                    }
                }
            }
        }
        // `contactOptions` is empty when there was at most one contact action, or when the staff
        // member is the viewer.
        return UserActionsUiModel(
            userDetail = detail,
            userActions = topActionsList,
            contactOptions = contactInfoList,
            eventHandler = EventHandler(handle = onEvent),
        )
    }

    /**
     * When `forDate` is null, the date part of `shift.startAt` is used as the reference day for
     * the display time.
     */
    private fun generateHours(
        shift: UserActionShift,
        forDate: LocalDate?,
        is24hrFormat: Boolean,
    ): String {
        return dateTimeHelper.getDisplayTime(
            startAt = shift.startAt,
            endAt = shift.endAt,
            timezone = shift.timezone,
            forDate = forDate ?: shift.startAt.toLocalDate(),
            is24hrFormat = is24hrFormat,
        )
    }

    /**
     * True when either end of the shift falls on a different date than `shift.date`. For example,
     * a shift starting at 19:00 on its date and ending at 07:00 the next day counts as overnight
     * because the end date differs.
     */
    private fun generateIsOvernight(shift: UserActionShift): Boolean {
        return !dateTimeHelper.isSameDate(shift.startAt, shift.date) ||
            !dateTimeHelper.isSameDate(shift.endAt, shift.date)
    }

    /**
     * Only commas and spaces are removed, so "a b," becomes "ab". The result feeds the titles and
     * the `View`/`Compare` labels.
     */
    private fun sanitizeName(name: String): String {
        return name.replace(",", "").replace(" ", "")
    }
}

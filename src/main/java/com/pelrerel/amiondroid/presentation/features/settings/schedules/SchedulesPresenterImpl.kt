/*
 * Builds the schedules settings screen's UI model in Compose from three observed streams: account
 * subscriptions, schedule subscriptions and colors. It returns Loading early while any stream has
 * no usable value. Once all three have values, it collects screen events. These events navigate to
 * the color picker, delete the account, drive an unfollow dialog kept in remembered state, or
 * start the FTUE flow. Unfollow must come before OnUnfollowConfirmation, because the confirmation
 * reads the staff id that the earlier event stored in the dialog state.
 */
package com.pelrerel.amiondroid.presentation.features.settings.schedules

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.pelrerel.amiondroid.domain.bases.errorOrNull
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.features.account.entities.AccountDataModel
import com.pelrerel.amiondroid.domain.features.account.usecases.DeleteAccountSubscriptionUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.DeleteScheduleSubscriptionUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.ObserveAccountSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.ObserveScheduleSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.ftue.entities.FtueStep
import com.pelrerel.amiondroid.domain.features.settings.colors.usecases.ObserveAllColorsUseCase
import com.pelrerel.amiondroid.presentation.compose.composables.onToolbarBack
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.features.destinations.ColorsComposeDestination
import com.pelrerel.amiondroid.presentation.features.ftue.FtueFlowStateHelper
import com.pelrerel.amiondroid.presentation.features.settings.schedules.SchedulesUiEvent.DeleteAccount
import com.pelrerel.amiondroid.presentation.features.settings.schedules.SchedulesUiEvent.FollowOtherSchedules
import com.pelrerel.amiondroid.presentation.features.settings.schedules.SchedulesUiEvent.FollowYourSchedule
import com.pelrerel.amiondroid.presentation.features.settings.schedules.SchedulesUiEvent.OnUnfollowConfirmation
import com.pelrerel.amiondroid.presentation.features.settings.schedules.SchedulesUiEvent.Unfollow
import com.pelrerel.amiondroid.presentation.features.settings.schedules.SchedulesUiModel.Data.UnfollowDialog
import com.pelrerel.amiondroid.presentation.utils.navigation.Navigator
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.core.annotation.Factory

/**
 * Koin's Factory annotation gives each injection its own new presenter instance.
 */
@Factory
class SchedulesPresenterImpl(
  private val oldNavigator: Navigator,
  private val ftueFlowStateHelper: FtueFlowStateHelper,
  private val observeAllColorsUseCase: ObserveAllColorsUseCase,
  private val observeScheduleSubscriptionsUseCase: ObserveScheduleSubscriptionsUseCase,
  private val deleteScheduleSubscriptionUseCase: DeleteScheduleSubscriptionUseCase,
  private val deleteAccountSubscriptionUseCase: DeleteAccountSubscriptionUseCase,
  private val observeAccountSubscriptionsUseCase: ObserveAccountSubscriptionsUseCase,
) : SchedulesPresenter {

  /**
   * Opens the color screen for one staff schedule, scoped to the given account.
   */
  private fun DestinationsNavigator.changeColor(staffId: Long, accountUsername: String) {
    navigate(ColorsComposeDestination(staffId = staffId, accountUsername = accountUsername))
  }

  private suspend fun confirmUnfollow(staffId: Long, accountUsername: String) {
    deleteScheduleSubscriptionUseCase(DeleteScheduleSubscriptionUseCase.Params(accountUsername, staffId))
  }

  /**
   * The back stack is popped only after the delete use case returns, so the screen is left once
   * the deletion call has finished.
   */
  private suspend fun DestinationsNavigator.deleteAccount(accountUsername: String) {
    val params = DeleteAccountSubscriptionUseCase.Params(accountUsername)
    deleteAccountSubscriptionUseCase(params)
    popBackStack()
  }

  /**
   * An account missing from the list counts as having 0 departments, so the flow then starts at
   * FOLLOW_SCHEDULES.
   */
  private fun followOtherSchedules(accountUsername: String, accountSubscriptions: List<AccountDataModel>) {
    val account = accountSubscriptions.find { it.username == accountUsername }
    val today = FtueStep.FOLLOW_SCHEDULES
    val initStep = getStartStep(today, account?.departmentsCount ?: 0)
    oldNavigator.navigate(ftueFlowStateHelper.getTarget(initStep, today, from = accountUsername))
  }

  /**
   * Same lookup as followOtherSchedules, but the default step is YOUR_SCHEDULE.
   */
  private fun followYourSchedule(accountUsername: String, accountSubscriptions: List<AccountDataModel>) {
    val account = accountSubscriptions.find { it.username == accountUsername }
    val today = FtueStep.YOUR_SCHEDULE
    val initStep = getStartStep(today, account?.departmentsCount ?: 0)
    oldNavigator.navigate(ftueFlowStateHelper.getTarget(initStep, today, from = accountUsername))
  }

  /**
   * Any department count above zero starts at DEPARTMENT. For example, 3 gives DEPARTMENT, while 0
   * gives the default step passed in.
   */
  private fun getStartStep(
    defaultStartStep: FtueStep,
    accountDepartmentCount: Int,
  ): FtueStep {
    return if (accountDepartmentCount > 0) FtueStep.DEPARTMENT else defaultStartStep
  }

  @Composable
  override fun present(
    params: SchedulesPresenter.Params,
  ): SchedulesUiModel {
    // The toolbar back action pops the screen's own navigator.
    onToolbarBack(params.screen.events) {
      params.screen.navigator.popBackStack()
    }

    val accountSubscriptionsEither by observeAccountSubscriptionsUseCase.launchUseCase(
      params.accountUsername
    )
    // A missing emission and an error both end composition here with Loading, titled with the
    // account name.
    val accountSubscriptions = accountSubscriptionsEither?.getOrNull() ?: run {
      return SchedulesUiModel.Loading(params.accountName)
    }

    val scheduleSubscriptionsEither by observeScheduleSubscriptionsUseCase.launchUseCase(ObserveScheduleSubscriptionsUseCase.Params(params.accountUsername))
    // An error becomes an empty list, so the screen shows data with no schedules. Only a missing
    // emission stays null and leads to Loading below.
    val scheduleSubscriptions = scheduleSubscriptionsEither?.let {
      if (it.errorOrNull() == null) it.getOrThrow() else emptyList()
    }

    val schedules = scheduleSubscriptions ?: run {
      return SchedulesUiModel.Loading(params.accountName)
    }

    // The colors become a map from staff id to color value, used when building each schedule row.
    val allColorsEither by observeAllColorsUseCase.launchUseCase(ObserveAllColorsUseCase.Params(params.accountUsername), requestId = params.accountUsername)
    val allColors = (allColorsEither?.getOrNull() ?: run {
      return SchedulesUiModel.Loading(params.accountName)
    }).associateBy({ it.staffId }, { it.value })

    // Remembered so the dialog's open flag, name and staff id survive recomposition. It starts
    // closed.
    val unfollowStateHolder = remember {
      mutableStateOf(UnfollowDialog(false))
    }
    // Each collected event is dispatched to one of the handlers below.
    params.screen.events.collect { event ->
      when (event) {
        is SchedulesUiEvent.ChangeColor -> {
          params.screen.navigator.changeColor(event.staffId, params.accountUsername)
        }
        DeleteAccount -> {
          params.screen.navigator.deleteAccount(
            accountUsername = params.accountUsername
          )
        }
        is OnUnfollowConfirmation -> {
          // The staff id comes from the dialog state set by the earlier Unfollow event. The dialog
          // closes whether the user confirmed or not.
          if (event.confirmation) {
            confirmUnfollow(unfollowStateHolder.value.staffId, accountUsername = params.accountUsername)
          }
          unfollowStateHolder.value = UnfollowDialog(false)
        }
        is Unfollow -> {
          // Opens the dialog and records which staff to unfollow if the user confirms.
          unfollowStateHolder.value = UnfollowDialog(true, event.name, event.staffId)
        }
        FollowOtherSchedules -> {
          followOtherSchedules(accountUsername = params.accountUsername, accountSubscriptions)
        }
        FollowYourSchedule -> {
          followYourSchedule(accountUsername = params.accountUsername, accountSubscriptions)
        }
      }
    }

    // Recomputed only when the schedules list changes. compareBy on !owner puts owned schedules
    // (false) first, and the stable sort keeps the rest in order. getValue throws if a staff id
    // has no color entry, so every schedule needs one.
    val scheduleList = remember(schedules) {
      schedules.sortedWith(compareBy { !it.owner }).map { scheduleDataModel ->
        SchedulesUiModel.Data.Schedule(
          id = scheduleDataModel.staff.id,
          color = allColors.getValue(scheduleDataModel.staff.id),
          name = scheduleDataModel.staff.name,
          position = scheduleDataModel.staff.staffType,
          isMySchedule = scheduleDataModel.owner
        )
      }
    }
    // The dialog state is read here, so updating it recomposes the screen with the new dialog.
    return SchedulesUiModel.Data(
      title = params.accountName,
      schedules = scheduleList,
      unfollowDialog = unfollowStateHolder.value
    )
  }
}

/*
 * Builds the schedule switcher's UI model inside a composable from three use-case results, and
 * shows Loading until all three have produced a value. The current configuration fills the header
 * fields. Other logins become a list of selectable entries, built by parse. Each event handler
 * launches a coroutine on a remembered scope, asks the draft next-step use case for the next step,
 * and navigates only when that call returns a value.
 */
package com.pelrerel.amiondroid.presentation.features.configuration.switcher

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.features.account.entities.AccountDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.GroupDataModel
import com.pelrerel.amiondroid.domain.features.account.usecases.login.GetLoginAccountsUseCase
import com.pelrerel.amiondroid.domain.features.configuration.entities.ConfigurationDataModel
import com.pelrerel.amiondroid.domain.features.configuration.entities.DraftConfigurationDataModel
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetAllConfigurationsUseCase
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetCurrentConfigurationUseCase
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetDraftConfigurationNextStepUseCase
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.destinations.ScheduleSwitcherScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.WhoIsOnScreenDestination
import com.pelrerel.amiondroid.presentation.features.navigation.toWrapper
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

@Factory
internal class ScheduleSwitcherPresenterImpl(
  private val resourceFetcher: ResourceFetcher,
  private val getAllConfigurationsUseCase: GetAllConfigurationsUseCase,
  private val getLoginAccountsUseCase: GetLoginAccountsUseCase,
  private val getCurrentConfigurationUseCase: GetCurrentConfigurationUseCase,
  private val getDraftConfigurationNextStepUseCase: GetDraftConfigurationNextStepUseCase
) :
  ScheduleSwitcherPresenter {
  @Composable
  override fun present(params: ScheduleSwitcherPresenter.Params): ScheduleSwitcherUiModel {
    // Created before any early return so the scope exists on every path. Handlers launch into it
    // after composition.
    val coroutineScope = rememberCoroutineScope()
    // Each result is null while loading, and getOrNull also gives null on failure. Either case for
    // any of the three results returns Loading.
    val currentConfiguration = getCurrentConfigurationUseCase.launchUseCase().value?.getOrNull()
      ?: return ScheduleSwitcherUiModel.Loading
    val loginAccounts =
      getAllConfigurationsUseCase.launchUseCase().value?.getOrNull()
        ?: return ScheduleSwitcherUiModel.Loading
    val allAccounts = getLoginAccountsUseCase.launchUseCase().value?.getOrNull()
      ?: return ScheduleSwitcherUiModel.Loading

    // Stored configurations of every login other than the current one
    var otherScheduleList: List<ScheduleSwitcherUiModel.Data.OtherSchedule> =
      loginAccounts.filter { it.login != null && it.login?.username != currentConfiguration.login?.username }
        .map {
          parse(it.login!!, it.department, it.group, params.navigator)
        }

    // Up to five entries: free slots go to login accounts without a stored configuration, placed first
    val remainingSize = 5 - otherScheduleList.size
    if (remainingSize > 0) {
      otherScheduleList = allAccounts.filter {
        // Any account whose username already has a stored configuration is excluded, including the
        // current login.
        !loginAccounts.any { configuration ->
          configuration.login!!.username == it.username
        }
      }.take(remainingSize)
        .map { parse(it, null, null, params.navigator) } + otherScheduleList
    }

    // departmentEnabled needs a positive departmentsCount. groupEnabled is false only when
    // baseAccount exists with zero groups, and stays true when baseAccount is null.
    return ScheduleSwitcherUiModel.Data(
      currentSchedule = currentConfiguration.login!!.name,
      currentDepartment = currentConfiguration.department?.name,
      currentGroup = currentConfiguration.group!!.name,
      departmentEnabled = currentConfiguration.login!!.departmentsCount > 0,
      groupEnabled = !(currentConfiguration.baseAccount?.groupsCount == 0),
      otherSchedules = otherScheduleList,
      eventHandler = EventHandler { event ->
        when (event) {
          ScheduleSwitcherUiModel.Data.Event.OnBack -> params.navigator.popBackStack()
          // Department selection starts a draft holding only the current login, with the
          // AUTO_GROUP rule. The draft exits back to this screen.
          ScheduleSwitcherUiModel.Data.Event.OnSelectDepartment -> {
            coroutineScope.launch {
              getDraftConfigurationNextStepUseCase(
                DraftConfigurationDataModel(
                  config = ConfigurationDataModel(
                    login = currentConfiguration.login,
                  ),
                  exitTo = ScheduleSwitcherScreenDestination.route,
                  rules = listOf(DraftConfigurationDataModel.Rule.AUTO_GROUP)
                )
              ).getOrNull()?.let {
                params.navigator.toWrapper().navigateToStep(it)
              }
            }
          }

          // Group selection keeps the current department in the draft and passes no rules
          // argument, so the draft's default applies.
          ScheduleSwitcherUiModel.Data.Event.OnSelectGroup -> {
            coroutineScope.launch {
              getDraftConfigurationNextStepUseCase(
                DraftConfigurationDataModel(
                  config = ConfigurationDataModel(
                    login = currentConfiguration.login,
                    department = currentConfiguration.department,
                  ),
                  exitTo = ScheduleSwitcherScreenDestination.route
                )
              ).getOrNull()?.let {
                params.navigator.toWrapper().navigateToStep(it)
              }
            }
          }
        }
      }
    )
  }

  /**
   * Composable because it remembers its own coroutine scope. Since it is called from within map,
   * the number of remembered scopes follows the list length.
   */
  @Composable
  private fun parse(
    account: AccountDataModel,
    department: AccountDataModel?,
    group: GroupDataModel?,
    navigator: DestinationsNavigator
  ): ScheduleSwitcherUiModel.Data.OtherSchedule {
    val coroutineScope = rememberCoroutineScope()
    return ScheduleSwitcherUiModel.Data.OtherSchedule(
      name = if (account.isActive()) {
        account.name
      } else {
        resourceFetcher.getString(
          R.string.inactive_account,
          account.name
        )
      },
      subtitle = listOfNotNull(
        department?.name,
        group?.name
      ).takeIf {
        it.isNotEmpty()
      }?.joinToString(" • "),
      enabled = account.isActive(),
      eventHandler = EventHandler { event ->
        when (event) {
          ScheduleSwitcherUiModel.Data.OtherSchedule.Event.OnSelectSchedule -> {
            coroutineScope.launch {
              // Picking another schedule drafts its full login, department and group with the
              // QUICK_SWITCH rules, and exits to the WhoIsOn route.
              getDraftConfigurationNextStepUseCase(
                DraftConfigurationDataModel(
                  config = ConfigurationDataModel(
                    login = account,
                    department = department,
                    group = group
                  ),
                  exitTo = WhoIsOnScreenDestination.route,
                  rules = DraftConfigurationDataModel.QUICK_SWITCH,
                )
              ).getOrNull()?.let {
                navigator.toWrapper().navigateToStep(it)
              }
            }
          }
        }
      }
    )
  }
}

/*
 * Drives the first-run screen where the user finds their own schedule in the account's staff list
 * and subscribes to it. Compose state holds search mode, the typed query, a loading flag and an
 * adding flag. Two use-case launches fetch and observe staff for the account username, and the
 * observed list is filtered into search results. Screen events change that state, and a selection
 * posts the subscription and moves to the follow-schedules step. Each composition returns a Prompt
 * or a Search model built from the current state.
 */
package com.pelrerel.amiondroid.presentation.features.ftue.schedules

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.features.account.entities.ScheduleSubscriptionPost
import com.pelrerel.amiondroid.domain.features.account.entities.StaffDataModel
import com.pelrerel.amiondroid.domain.features.account.usecases.AddScheduleSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.FetchStaffUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.ObserveStaffUseCase
import com.pelrerel.amiondroid.domain.features.ftue.entities.FtueStep
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.features.ftue.highlightSearchResult
import com.pelrerel.amiondroid.presentation.features.ftue.popBackStack
import com.pelrerel.amiondroid.tracker.analytics.AnalyticsNames
import com.pelrerel.amiondroid.tracker.analytics.Product

import org.koin.core.annotation.Factory

@Factory
class YourScheduleFtuePresenterImpl(
  private val fetchStaffUseCase: FetchStaffUseCase,
  private val observeStaffUseCase: ObserveStaffUseCase,
  private val addScheduleSubscriptionsUseCase: AddScheduleSubscriptionsUseCase,
) : YourScheduleFtuePresenter {
  @Composable
  override fun present(params: YourScheduleFtuePresenter.Params): YourScheduleFtueUiModel {
    // Once a selection sets this, the first event branch absorbs every later event, and both skip
    // and the result list are withdrawn.
    var addingSchedule by remember { mutableStateOf(false) }
    var searchInput by remember { mutableStateOf("") }
    // Cleared only when the fetch's getOrNull gives a non-null value; nothing in this code sets it
    // back to true.
    var isLoading by remember { mutableStateOf(true) }

    var searchMode by remember { mutableStateOf(false) }

    val fetchStaffList by launchUseCase(
      fetchStaffUseCase,
      FetchStaffUseCase.Params(params.ftueFlowState.accountUsername),
    )

    if (fetchStaffList?.getOrNull() != null) {
      isLoading = false
    }

    // Search reads this observed list, not the one-off fetch. Matching is a case-insensitive
    // substring test on name, then a sort by name: input "an" matches "Dana" and "Anne", which
    // come out as "Anne", "Dana".
    val staffList by launchUseCase(
      observeStaffUseCase,
      ObserveStaffUseCase.Params(params.ftueFlowState.accountUsername),
    )

    // Empty when there is no search input or no staff loaded yet
    val searchResults: List<StaffDataModel> =
      staffList?.getOrNull()
        ?.filter { searchInput.isNotBlank() && it.name.contains(searchInput, true) }
        ?.sortedBy { it.name }
        .orEmpty()

    // The addingSchedule check comes first, so back, skip or a second selection cannot start
    // another navigation or subscription while one is running.
    params.screen.events.collect {
      when {
        addingSchedule -> { /* Nothing to do */
        }

        it is YourScheduleFtueUiEvent.OnBack -> {
          // Back first leaves search mode and keeps the typed query. It leaves the screen only
          // from the prompt.
          if (searchMode) {
            searchMode = false
          } else {
            params.screen.navigator.popBackStack(params.activityHelper)
          }
        }

        it is YourScheduleFtueUiEvent.OnClearSearchInput -> {
          searchInput = ""
        }

        it is YourScheduleFtueUiEvent.OnEnterSearchMode -> {
          searchMode = true
        }

        it is YourScheduleFtueUiEvent.OnSearchInputChange -> {
          searchInput = it.searchInput
        }

        it is YourScheduleFtueUiEvent.OnSelectSchedule -> {
          // Set before the suspend call so the model shows loading and further events are ignored
          // while the subscription is posted.
          addingSchedule = true

          // The login username is sent here, not the account username used to load staff.
          // Navigation follows once the call returns, and its result is not read.
          addYourSchedule(it.id, params.ftueFlowState.loginUsername.orEmpty())
          goToFollowSchedules(params)
        }

        it is YourScheduleFtueUiEvent.OnSkip -> {
          goToFollowSchedules(params)
        }

        it is YourScheduleFtueUiEvent.OnTrackScreen -> {
          params.screen.analytics.trackScreen(Product.WHOS_ON, AnalyticsNames.setup_self_schedule)
        }
      }
    }

    // Skip is offered only when the flow persists intermediate selections, and it is removed once
    // a selection is under way.
    val enableSkip = params.ftueFlowState.persistIntermediateSelections && !addingSchedule

    return if (searchMode) {
      YourScheduleFtueUiModel.Search(
        loading = isLoading || addingSchedule,
        searchInput = searchInput,
        searchResults =
          if (addingSchedule || searchInput.isBlank()) {
            // Blank input or a pending selection shows no list at all, which differs from
            // NoResults.
            YourScheduleFtueUiModel.Search.SearchResults.Nothing
          } else {
            if (searchResults.isEmpty()) {
              // Also reached before the staff list has loaded, because searchResults is empty
              // then.
              YourScheduleFtueUiModel.Search.SearchResults.NoResults(enableSkip)
            } else {
              YourScheduleFtueUiModel.Search.SearchResults.Results(
                searchResults.map {
                  YourScheduleFtueUiModel.Search.Schedule(
                    id = it.id,
                    name = it.name.highlightSearchResult(searchInput),
                    credential = it.staffType,
                  )
                },
              )
            }
          },
      )
    } else {
      YourScheduleFtueUiModel.Prompt(enableSkip)
    }
  }

  /**
   * Posts one subscription for the chosen staff id with followOnboardingEnabled set, and suspends
   * until the use case returns.
   */
  private suspend fun addYourSchedule(
    id: Long,
    accountUsername: String,
  ) {
    val params =
      AddScheduleSubscriptionsUseCase.Params(
        listOf(
          ScheduleSubscriptionPost(
            accountUsername = accountUsername,
            staffId = id,
            followOnboardingEnabled = true,
          ),
        ),
      )

    addScheduleSubscriptionsUseCase(params)
  }

  /**
   * Both select and skip route through here, and the flow state decides how to reach
   * FOLLOW_SCHEDULES.
   */
  private fun goToFollowSchedules(params: YourScheduleFtuePresenter.Params) {
    params.ftueFlowState.navigate(params.screen.navigator, params.activityHelper, FtueStep.FOLLOW_SCHEDULES)
  }
}

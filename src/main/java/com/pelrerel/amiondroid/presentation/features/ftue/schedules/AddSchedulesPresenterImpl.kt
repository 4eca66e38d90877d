/*
 * Drives a first-run step in which the user picks staff schedules to follow, built as a Compose
 * presenter that returns a fresh UI model from remembered state. It starts a staff fetch for the
 * account, observes the stored staff list, filters that list by the search text while in search
 * mode, and sorts it by name. UI events change the remembered search, selection and adding state,
 * and the returned model is derived from that state. Adding posts one subscription per selected id
 * and finishes the flow on success, while skipping finishes it directly.
 */
package com.pelrerel.amiondroid.presentation.features.ftue.schedules

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.features.account.entities.ScheduleSubscriptionPost
import com.pelrerel.amiondroid.domain.features.account.entities.StaffDataModel
import com.pelrerel.amiondroid.domain.features.account.usecases.AddScheduleSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.FetchStaffUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.ObserveStaffUseCase
import com.pelrerel.amiondroid.domain.features.ftue.entities.FtueStep
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.features.ftue.highlightSearchResult
import com.pelrerel.amiondroid.presentation.features.ftue.popBackStack
import com.pelrerel.amiondroid.presentation.features.ftue.schedules.AddSchedulesUiEvent.OnAddSchedules
import com.pelrerel.amiondroid.presentation.features.ftue.schedules.AddSchedulesUiEvent.OnBack
import com.pelrerel.amiondroid.presentation.features.ftue.schedules.AddSchedulesUiEvent.OnClearSearchInput
import com.pelrerel.amiondroid.presentation.features.ftue.schedules.AddSchedulesUiEvent.OnEnterSearchMode
import com.pelrerel.amiondroid.presentation.features.ftue.schedules.AddSchedulesUiEvent.OnExitSearchMode
import com.pelrerel.amiondroid.presentation.features.ftue.schedules.AddSchedulesUiEvent.OnSearchInputChange
import com.pelrerel.amiondroid.presentation.features.ftue.schedules.AddSchedulesUiEvent.OnSelectSchedule
import com.pelrerel.amiondroid.presentation.features.ftue.schedules.AddSchedulesUiEvent.OnSkip
import com.pelrerel.amiondroid.presentation.features.ftue.schedules.AddSchedulesUiEvent.OnTrackScreen
import com.pelrerel.amiondroid.presentation.features.ftue.schedules.AddSchedulesUiModel.ActionButton.AddSchedules
import com.pelrerel.amiondroid.presentation.features.ftue.schedules.AddSchedulesUiModel.ActionButton.Skip
import com.pelrerel.amiondroid.presentation.features.ftue.schedules.AddSchedulesUiModel.Schedule
import com.pelrerel.amiondroid.presentation.features.ftue.schedules.AddSchedulesUiModel.SearchResults.NoResults
import com.pelrerel.amiondroid.presentation.features.ftue.schedules.AddSchedulesUiModel.SearchResults.Results
import com.pelrerel.amiondroid.presentation.features.ftue.schedules.AddSchedulesUiModel.Toolbar.Default
import com.pelrerel.amiondroid.presentation.features.ftue.schedules.AddSchedulesUiModel.Toolbar.Search
import com.pelrerel.amiondroid.tracker.analytics.AnalyticsNames
import com.pelrerel.amiondroid.tracker.analytics.Product

import org.koin.core.annotation.Factory

/**
 * Koin's factory definition builds a new presenter each time one is requested.
 */
@Factory
class AddSchedulesPresenterImpl(
    private val resourceFetcher: ResourceFetcher,
    private val fetchStaffUseCase: FetchStaffUseCase,
    private val observeStaffUseCase: ObserveStaffUseCase,
    private val addScheduleSubscriptionsUseCase: AddScheduleSubscriptionsUseCase,
) : AddSchedulesPresenter {
    @Composable
    override fun present(params: AddSchedulesPresenter.Params): AddSchedulesUiModel {
        var searchMode by remember { mutableStateOf(false) }
        var searchInput by remember { mutableStateOf("") }
        // Starts true and is cleared only once the fetch emits a result.
        var isLoading by remember { mutableStateOf(true) }
        // While true, every incoming event is ignored and the results list and action button are
        // hidden.
        var addingSchedules by remember { mutableStateOf(false) }

        // The fetch result is used only to end the loading state; the staff list itself comes from
        // the observe call below. A failed fetch ends loading too, showing the staff already stored.
        launchUseCase(fetchStaffUseCase, FetchStaffUseCase.Params(params.ftueFlowState.accountUsername))
            .value
            ?.let { isLoading = false }

        // A missing or failed observe result becomes an empty list. Outside search mode the search
        // text is ignored; in search mode the match is case-insensitive, so the input "an" keeps
        // both "Dana" and "Anna". The sort uses plain String ordering, which is case-sensitive.
        val allSchedules: List<StaffDataModel> = launchUseCase(
            observeStaffUseCase,
            params = ObserveStaffUseCase.Params(params.ftueFlowState.accountUsername, addedByUser = true),
        ).value?.getOrNull().orEmpty()
            .filter { !searchMode || it.name.contains(searchInput, ignoreCase = true) }
            .sortedBy { it.name }

        // Holds an immutable set that is replaced on every change rather than mutated, so Compose
        // sees a new value.
        val followedScheduleIds = remember { mutableStateOf(setOf<Long>()) }

        params.screen.events.collect { event ->
            if (addingSchedules) return@collect
            when (event) {
                OnAddSchedules -> {
                    addingSchedules = true
                    // Each selected id becomes one post; a null login username is sent as an empty
                    // string.
                    val result = addScheduleSubscriptionsUseCase(
                        AddScheduleSubscriptionsUseCase.Params(
                            followedScheduleIds.value.map { id ->
                                ScheduleSubscriptionPost(params.ftueFlowState.loginUsername.orEmpty(), id)
                            },
                        ),
                    )
                    // The flow finishes only when the subscriptions were added; a failure ends the
                    // loading and keeps the selections, so the user can add them again.
                    if (result.isSuccess()) params.finishFtue() else addingSchedules = false
                }

                OnBack -> params.screen.navigator.popBackStack(params.activityHelper)
                // In search mode an empty input makes the results Nothing rather than the full
                // list.
                OnClearSearchInput -> searchInput = ""
                OnEnterSearchMode -> searchMode = true
                // The search text is kept, so entering search mode again restores the previous
                // filter.
                OnExitSearchMode -> searchMode = false
                is OnSearchInputChange -> searchInput = event.searchInput
                is OnSelectSchedule -> {
                    // Toggles membership on a copy and assigns it back. For example, with {3, 7}
                    // selected, tapping 7 gives {3} and tapping 5 gives {3, 5, 7}.
                    followedScheduleIds.value = followedScheduleIds.value.toMutableSet().apply {
                        if (contains(event.id)) {
                            remove(event.id)
                        } else {
                            add(event.id)
                        }
                    }
                }

                OnSkip -> params.finishFtue()
                // Screen tracking happens only when this event arrives, not on each composition.
                OnTrackScreen -> params.screen.analytics.trackScreen(Product.WHOS_ON, AnalyticsNames.setup_follow_schedule)
            }
        }

        return AddSchedulesUiModel(
            isLoading = isLoading || addingSchedules,
            toolbar = if (searchMode) {
                Search(searchInput)
            } else {
                Default
            },
            searchResults = when {
                // && binds tighter than ||, so Nothing is shown while adding, or in search mode
                // with an empty input. For example, search mode with "" shows Nothing even when
                // staff exist.
                addingSchedules || searchMode && searchInput.isEmpty() -> AddSchedulesUiModel.SearchResults.Nothing
                // Covers both the case of no stored staff and the case of no name matching the
                // search.
                allSchedules.isEmpty() -> NoResults
                else -> Results(
                    allSchedules.map {
                        Schedule(
                            id = it.id,
                            name = highlightSearchResult(name = it.name, query = searchInput),
                            credential = it.staffType,
                            selected = it.id in followedScheduleIds.value,
                        )
                    },
                )
            },
            actionButton = when {
                addingSchedules -> AddSchedulesUiModel.ActionButton.Nothing
                // The label comes from a plural resource keyed by the selection count; two
                // selected ids pick the quantity-2 form.
                followedScheduleIds.value.isNotEmpty() -> AddSchedules(
                    resourceFetcher.getQuantityString(
                        R.plurals.follow_schedules_ftue_follow_count,
                        followedScheduleIds.value.size,
                    ),
                )

                // Skip is offered only when nothing is selected and the flow state allows it;
                // otherwise no button is shown.
                params.ftueFlowState.persistIntermediateSelections -> Skip
                else -> AddSchedulesUiModel.ActionButton.Nothing
            },
        )
    }

    /**
     * Shared by a successful add and by skip; both jump the flow to its END step.
     */
    private fun AddSchedulesPresenter.Params.finishFtue() {
        ftueFlowState.navigate(screen.navigator, activityHelper, FtueStep.END)
    }
}

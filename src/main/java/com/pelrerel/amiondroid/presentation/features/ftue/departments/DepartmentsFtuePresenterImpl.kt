/*
 * Drives the department-picking step of first-time setup as a Compose presenter, rebuilding a
 * toolbar-and-results model on each recomposition. Departments load through a use case keyed on an
 * account username, are filtered by the current search state, and are mapped into display rows
 * with highlighted names. Screen events mutate the remembered state. Selecting a department either
 * drills into its nested departments by swapping that username key, which reloads the list, or
 * hands off to the selection logic that picks the next setup step from the department's group
 * count.
 */
package com.pelrerel.amiondroid.presentation.features.ftue.departments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.features.account.entities.AccountDataModel
import com.pelrerel.amiondroid.domain.features.ftue.entities.FtueStep
import com.pelrerel.amiondroid.domain.features.ftue.usecases.GetDepartmentsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.SetCurrentDepartmentUseCase
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.features.ftue.departments.DepartmentsFtueUiModel.Department
import com.pelrerel.amiondroid.presentation.features.ftue.departments.DepartmentsFtueUiModel.Results
import com.pelrerel.amiondroid.presentation.features.ftue.departments.DepartmentsFtueUiModel.Toolbar
import com.pelrerel.amiondroid.presentation.features.ftue.highlightSearchResult
import com.pelrerel.amiondroid.presentation.features.ftue.popBackStack
import com.pelrerel.amiondroid.tracker.analytics.AnalyticsNames
import com.pelrerel.amiondroid.tracker.analytics.Product
import org.koin.core.annotation.Factory

/**
 * Registered with Koin as a factory, so each injection gets a new instance; all screen state lives
 * in Compose memory inside present, not in fields.
 */
@Factory
class DepartmentsFtuePresenterImpl(
    private val resourceFetcher: ResourceFetcher,
    private val getDepartmentsUseCase: GetDepartmentsUseCase,
    private val setCurrentDepartmentUseCase: SetCurrentDepartmentUseCase,
) : DepartmentsFtuePresenter {
    @Composable
    override fun present(params: Params): DepartmentsFtueUiModel {
        // Search mode
        var searchMode by remember { mutableStateOf(false) }
        // Search input is kept even after leaving search mode, so re-entering shows the previous
        // text.
        var searchInput by remember { mutableStateOf("") }

        // Starts from the flow's account, and is replaced by a nested department's username when
        // drilling down.
        var accountUsername by remember { mutableStateOf(params.ftueFlowState.accountUsername) }
        // Keyed on accountUsername, so changing that username relaunches loading; a null result is
        // treated as still loading.
        var departmentsResult by
            launchUseCase(
                useCase = getDepartmentsUseCase,
                params = GetDepartmentsUseCase.Params(accountUsername = accountUsername),
                key = accountUsername
            )

        // Departments matching the current search; in search mode a blank input matches nothing.
        val filteredDepartments =
            departmentsResult?.getOrNull()?.filter { department ->
                when {
                    // Outside search mode every department passes; in it, input "card" keeps
                    // "Cardiology" but drops "Radiology".
                    searchMode -> {
                        when {
                            searchInput.isBlank() -> false
                            else ->
                                department.name.contains(searchInput, ignoreCase = true)

                        }
                    }

                    else -> true
                }
            }.orEmpty()

        // The event collector below outlives a single composition, so it reads the list through
        // this updated state rather than a stale capture.
        val departments by rememberUpdatedState(filteredDepartments)

        // Handlers only change remembered state or navigate, and the recomposition that follows
        // produces the new model; selection calls a suspend function, so handling runs in a
        // coroutine.
        params.screen.events.collect { event ->
            if (event == DepartmentsFtueUiEvent.OnBack) {
                params.screen.navigator.popBackStack(
                    params.activityHelper,
                )
            } else if (event == DepartmentsFtueUiEvent.OnEnterSearchMode) {
                searchMode = true
            } else if (event == DepartmentsFtueUiEvent.OnExitSearchMode) {
                searchMode = false
            } else if (event == DepartmentsFtueUiEvent.OnClearSearchInput) {
                searchInput = ""
            } else if (event is DepartmentsFtueUiEvent.OnSearchInputChange) {
                searchInput = event.searchInput
            } else if (event is DepartmentsFtueUiEvent.OnSelectDepartment) {
                // Only the currently visible, filtered departments can be matched; an unknown
                // username is ignored.
                departments.find { it.username == event.departmentUsername }?.let { department ->
                    if (department.departmentsCount > 0) {
                        // Load the nested departments of the selected one.
                        departmentsResult = null
                        // Clearing the result first shows Loading instead of the parent's list
                        // until the nested departments arrive under the new key.
                        accountUsername = department.username
                    } else {
                        selectDepartment(department, params)
                    }
                }
            } else if (event == DepartmentsFtueUiEvent.OnTrackScreen) {
                params.screen.analytics.trackScreen(
                    Product.WHOS_ON,
                    AnalyticsNames.setup_department
                )
            }
        }

        val toolbar =
            when {
                searchMode -> {
                    Toolbar.Search(
                        searchInput = searchInput,
                    )
                }

                else -> Toolbar.Default
            }

        // Once a result exists, an empty or failed load still yields Departments with an empty
        // list, not Loading.
        val results =
            when (departmentsResult) {
                null -> {
                    Results.Loading
                }

                else ->
                    Results.Departments(
                        departments =
                            departments.map { department ->
                                Department(
                                    name =
                                        highlightSearchResult(
                                            department.name,
                                            if (searchMode) searchInput else ""
                                        ) {
                                            // Inactive departments stay listed with a suffix after
                                            // a space, but the enabled flag below makes them
                                            // unselectable.
                                            if (department.isActive().not()) {
                                                append(
                                                    ' ' +
                                                        resourceFetcher.getString(
                                                            R.string.inactive_account_suffix
                                                        ),
                                                )
                                            }
                                        },
                                    username = department.username,
                                    enabled = department.isActive(),
                                )
                            },
                    )
            }

        return DepartmentsFtueUiModel(
            toolbar = toolbar,
            results = results,
        )
    }

    /**
     * Branches on group count: with 0 groups nothing happens, with 1 the group step is skipped,
     * and with more the user is sent to pick a group.
     */
    private suspend fun selectDepartment(department: AccountDataModel, params: Params) {
        when (department.groupsCount) {
            0 -> {
                // No groups: nothing to select
            }

            1 -> {
                val nextFtueStep =
                    when (params.ftueFlowState.end) {
                        FtueStep.YOUR_SCHEDULE,
                        FtueStep.END,
                        -> FtueStep.YOUR_SCHEDULE

                        else -> FtueStep.FOLLOW_SCHEDULES
                    }
                // The department is stored only when the flow asks for intermediate selections,
                // and it is stored before navigating so the next step can rely on it.
                if (params.ftueFlowState.persistIntermediateSelections) {
                    setCurrentDepartmentUseCase(
                        SetCurrentDepartmentUseCase.Params(department.username)
                    )
                }
                params.ftueFlowState.navigate(
                    navigator = params.screen.navigator,
                    activityHelper = params.activityHelper,
                    nextFtueStep = nextFtueStep,
                    username = department.username,
                )
            }

            else -> {
                // For example, a department with 3 groups leads to the GROUP step, where one group
                // is chosen under this department's username.
                val nextFtueStep = FtueStep.GROUP
                if (params.ftueFlowState.persistIntermediateSelections) {
                    setCurrentDepartmentUseCase(
                        SetCurrentDepartmentUseCase.Params(department.username)
                    )
                }
                params.ftueFlowState.navigate(
                    navigator = params.screen.navigator,
                    activityHelper = params.activityHelper,
                    nextFtueStep = nextFtueStep,
                    username = department.username,
                )
            }
        }
    }
}

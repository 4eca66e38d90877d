/*
 * Turns the staff search use cases into a UI model on each composition. A login with departments
 * but no selected one gets the department prompt, and nothing else runs. Otherwise the search is
 * launched, its observed results are mapped to loading, empty or data, and LoadMore runs the
 * follow-up search in a scope bound to the composition.
 */
package com.pelrerel.amiondroid.presentation.features.staffSearch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

import com.pelrerel.amiondroid.domain.bases.errorOrNull
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.features.account.usecases.staff.ObserveStaffSearchResultsUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.staff.SearchForMoreStaffUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.staff.SearchForStaffUseCase
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.destinations.DepartmentsFtueScreenDestination
import com.pelrerel.amiondroid.presentation.features.staffSearch.StaffSearchResultsUiModel.Data.Event.LoadMore
import com.pelrerel.amiondroid.presentation.features.staffSearch.StaffSearchResultsUiModel.NoDepartment.Event.SelectDepartment

import kotlinx.coroutines.launch

import org.koin.core.annotation.Factory

@Factory
class StaffSearchResultsPresenterImpl(
    private val searchForStaffUseCase: SearchForStaffUseCase,
    val searchForMoreStaffUseCase: SearchForMoreStaffUseCase,
    private val observeStaffSearchResultsUseCase: ObserveStaffSearchResultsUseCase,
) : StaffSearchResultsPresenter {
    @Composable
    override fun present(params: StaffSearchResultsPresenter.Params): StaffSearchResultsUiModel {
        // Kept across recompositions and used only by the LoadMore handler, so that request
        // belongs to this composition.
        val scope = rememberCoroutineScope()

        // For example, 2 departments and a selection of "" give NoDepartment, while 0 departments
        // go on to search without a department.
        if (params.login.departmentsCount > 0 &&
            params.selectedDepartmentUsername.isNullOrEmpty()
        ) {
            return StaffSearchResultsUiModel.NoDepartment(
                EventHandler(params.selectedDepartmentUsername) {
                    when (it) {
                        // Passes the current selection, which is null or empty on this path, to
                        // the department screen.
                        SelectDepartment ->
                            params.navigator.navigate(DepartmentsFtueScreenDestination(params.selectedDepartmentUsername))
                    }
                },
            )
        }

        // Both use cases get the same account username and input, inside Params and again as the
        // trailing arguments.
        searchForStaffUseCase.launchUseCase(SearchForStaffUseCase.Params(params.accountUsername, params.input), params.accountUsername, params.input)
        val useCaseState =
            observeStaffSearchResultsUseCase.launchUseCase(ObserveStaffSearchResultsUseCase.Params(params.accountUsername, params.input), params.accountUsername, params.input)

        val loadingMorePages = remember { mutableStateOf(false) }

        // Errors are checked before data, so getOrThrow below is reached only when there is no
        // error.
        val value = useCaseState.value?.errorOrNull()
        if (value != null) {
            return when (value) {
                // Any error other than cache loading, NoResultsExist included, ends in Empty.
                ObserveStaffSearchResultsUseCase.LoadingResultsFromCache -> StaffSearchResultsUiModel.Loading
                ObserveStaffSearchResultsUseCase.NoResultsExist -> StaffSearchResultsUiModel.Empty
                else -> StaffSearchResultsUiModel.Empty
            }
        }

        // A null value, meaning nothing has been observed yet, also shows Loading.
        val staffPages = useCaseState.value?.getOrThrow() ?: return StaffSearchResultsUiModel.Loading
        return StaffSearchResultsUiModel.Data(
            staffPages.flatMap { page ->
                // More pages remain while the current page is below the total
                loadingMorePages.value = page.currentPage < page.totalPages
                // Items keep page order, and each one is built by the caller's
                // staffResultProvider.
                page.items.map {
                    params.staffResultProvider(it)
                }
            },
            loadingMorePages.value,
            EventHandler {
                when (it) {
                    // Repeats the search with the same username and input, launched in the
                    // remembered scope.
                    LoadMore ->
                        scope.launch {
                            searchForMoreStaffUseCase(SearchForMoreStaffUseCase.Params(params.accountUsername, params.input))
                        }
                }
            },
        )
    }
}

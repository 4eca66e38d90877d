/*
 * Renders the staff directory screen from a model produced by an injected StaffDirectoryPresenter.
 * The top-level composable passes the navigator and the app snackbar host to the presenter, then
 * shows a shimmer placeholder while the model is Loading or the search layout once it is Data. The
 * search layout puts a toolbar, department selector and result area in a scaffold whose scrolling
 * feeds a pinned top bar. Results switch between empty, loading, no-department and data views; the
 * data view is a paginated list that asks for more pages through the model's event handler and
 * gives each row its own action menu.
 */
package com.pelrerel.amiondroid.presentation.features.configuration.onboarding.schedules.staff

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.pelrerel.amiondroid.presentation.compose.composables.ContentScaffold
import com.pelrerel.amiondroid.presentation.compose.composables.PaginatedLazyColumn
import com.pelrerel.amiondroid.presentation.compose.composables.ShimmerList
import com.pelrerel.amiondroid.presentation.compose.composables.ShimmerPlaceHolder
import com.pelrerel.amiondroid.presentation.compose.utils.LocalAppSnackbarHostState
import com.pelrerel.amiondroid.presentation.features.navigation.WhoIsOnGraph
import com.pelrerel.amiondroid.presentation.features.staffSearch.NoDepartmentSelected
import com.pelrerel.amiondroid.presentation.features.staffSearch.NoResults
import com.pelrerel.amiondroid.presentation.features.staffSearch.ShimmerStaffSearchResult
import com.pelrerel.amiondroid.presentation.features.staffSearch.StaffResult
import com.pelrerel.amiondroid.presentation.features.staffSearch.StaffSearchResultUiModel
import com.pelrerel.amiondroid.presentation.features.staffSearch.StaffSearchResultsUiModel
import com.pelrerel.amiondroid.presentation.features.staffSearch.departmentSelector.DepartmentSelector
import com.pelrerel.amiondroid.presentation.features.staffSearch.toolbar.SearchToolbar
import com.pelrerel.amiondroid.presentation.features.useractions.UserActions
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.compose.koinInject

@WhoIsOnGraph()
@Composable
fun StaffDirectoryScreen(navigator: DestinationsNavigator) {
    val presenter: StaffDirectoryPresenter = koinInject()
    val appSnackbarHostState = LocalAppSnackbarHostState.current
    // The presenter is asked for the model on each composition, with fresh Params built from the
    // current navigator and snackbar host.
    val model =
        presenter.present(
            StaffDirectoryPresenter.Params(
                navigator = navigator,
                appSnackbarHostState = appSnackbarHostState
            )
        )
    when (model) {
        is StaffDirectoryUiModel.Loading -> ShimmerPlaceHolder()
        is StaffDirectoryUiModel.Data -> StaffSearch(uiModel = model)
    }
}

@Composable
private fun StaffSearch(uiModel: StaffDirectoryUiModel.Data) {
    val topAppBarState = rememberTopAppBarState()
    // A pinned behavior keeps the toolbar in place; it only reacts to scrolling through the nested
    // scroll connection attached to the scaffold below.
    val topAppBarScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(topAppBarState)
    ContentScaffold(
        Modifier
            .fillMaxSize()
            .nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),
        topBar = { SearchToolbar(model = uiModel.toolbar, scrollBehavior = topAppBarScrollBehavior) },
        content = {
            DepartmentSelector(uiModel.departmentSelector)
            StaffSearchResults(uiModel = uiModel.searchResultsUiModel)
        }
    )
}

@Composable
private fun StaffSearchResults(uiModel: StaffSearchResultsUiModel) {
    // Each of the four result states maps to exactly one view, so a new state needs a branch here.
    when (uiModel) {
        is StaffSearchResultsUiModel.Empty -> NoResults()
        is StaffSearchResultsUiModel.Loading -> Loading()
        is StaffSearchResultsUiModel.Data -> Results(uiModel)
        is StaffSearchResultsUiModel.NoDepartment -> NoDepartmentSelected(uiModel)
    }
}

@Composable
private fun Loading() {
    ShimmerList { ShimmerStaffSearchResult() }
}

@Composable
private fun Results(uiModel: StaffSearchResultsUiModel.Data) {
    val lazyListState = rememberLazyListState()
    PaginatedLazyColumn(
        state = lazyListState,
        loadNextPage = { uiModel.eventHandler.handle(StaffSearchResultsUiModel.Data.Event.LoadMore) },
        showLoadingNextPage = { uiModel.loadingMorePages },
        items = uiModel.results as List<StaffSearchResultUiModel.StaffDirectoryResult>
    ) { _, result ->
        // A tap on a row opens that person's actions (call, message, page, follow, compare).
        val showMenu = remember { mutableStateOf(false) }
        Box(Modifier.fillMaxWidth().clickable { showMenu.value = true }) {
            StaffResult(model = result)
            // The menu gets the same state object the click sets, so showing and dismissing go
            // through one flag.
            UserActions(result.menuOptions, showMenu)
        }
    }
}

/*
 * Renders the screen for claiming a schedule, in either a first-run (Ftue) form or a StandAlone
 * form. A presenter resolved from Koin turns the navigator, analytics, snackbar host and login
 * username into a ClaimScheduleFtueUiModel, and the screen picks a layout from that model's
 * variant. Both layouts use a scaffold whose search toolbar shares one scroll behaviour with the
 * content, and both send OnTrackScreen when shown. The Ftue layout overlays a skip button on the
 * search results, while StandAlone adds a department selector. Result lists page through a
 * LoadMore event that goes to the results model's event handler.
 */
package com.pelrerel.amiondroid.presentation.features.configuration.onboarding.schedules.claim

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.composables.ContentScaffold
import com.pelrerel.amiondroid.presentation.compose.composables.PaginatedLazyColumn
import com.pelrerel.amiondroid.presentation.compose.composables.ShimmerList
import com.pelrerel.amiondroid.presentation.compose.composables.ShimmerPlaceHolder
import com.pelrerel.amiondroid.presentation.compose.modifiers.onShown
import com.pelrerel.amiondroid.presentation.compose.theme.AmionColors
import com.pelrerel.amiondroid.presentation.compose.utils.AppSnackbarHostState
import com.pelrerel.amiondroid.presentation.compose.utils.LocalAppSnackbarHostState
import com.pelrerel.amiondroid.presentation.compose.utils.createAnalytics
import com.pelrerel.amiondroid.presentation.features.navigation.AuthenticatedNavGraph
import com.pelrerel.amiondroid.presentation.features.staffSearch.NoDepartmentSelected
import com.pelrerel.amiondroid.presentation.features.staffSearch.NoResults
import com.pelrerel.amiondroid.presentation.features.staffSearch.ShimmerStaffSearchResult
import com.pelrerel.amiondroid.presentation.features.staffSearch.StaffSearchResult
import com.pelrerel.amiondroid.presentation.features.staffSearch.StaffSearchResultUiModel
import com.pelrerel.amiondroid.presentation.features.staffSearch.StaffSearchResultsUiModel
import com.pelrerel.amiondroid.presentation.features.staffSearch.departmentSelector.DepartmentSelector
import com.pelrerel.amiondroid.presentation.features.staffSearch.toolbar.SearchToolbar
import com.pelrerel.amiondroid.presentation.features.staffSearch.toolbar.rememberSearchToolbarScrollBehavior
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.compose.koinInject

@Composable
@AuthenticatedNavGraph
fun ClaimScheduleFtueScreen(navigator: DestinationsNavigator, loginUsername: String?) {
    // Because present is called in the composable body, it runs again each time this function
    // recomposes, with a fresh Params each time.
    val presenter: ClaimScheduleFtuePresenter = koinInject<ClaimScheduleFtuePresenter>()
    val appSnackbarHostState: AppSnackbarHostState = LocalAppSnackbarHostState.current
    // Params hands the presenter the navigator, an analytics object from createAnalytics, the
    // snackbar host read from the composition local, and the nullable login username.
    val model: ClaimScheduleFtueUiModel = presenter.present(
        ClaimScheduleFtuePresenter.Params(
            navigator,
            createAnalytics(),
            appSnackbarHostState,
            loginUsername
        )
    )
    // Loading shows a shimmer placeholder, and the two content variants get their own layouts. Any
    // other model renders nothing.
    when (val uiModel = model) {
        is ClaimScheduleFtueUiModel.Loading -> ShimmerPlaceHolder()
        is ClaimScheduleFtueUiModel.Ftue -> ClaimScheduleFtueContent(uiModel)
        is ClaimScheduleFtueUiModel.StandAlone -> ClaimScheduleStandAloneContent(uiModel)
        else -> {}
    }
}

@Composable
private fun ClaimScheduleFtueContent(uiModel: ClaimScheduleFtueUiModel.Ftue) {
    rememberLazyListState()
    // The same behaviour object goes to the toolbar and to the nestedScroll modifier, so scrolling
    // in the content reaches the toolbar through it.
    val scrollBehaviour: TopAppBarScrollBehavior = rememberSearchToolbarScrollBehavior()

    ContentScaffold(
        modifier = Modifier
            .background(AmionColors.current.background)
            .nestedScroll(scrollBehaviour.nestedScrollConnection)
            .onShown {
                // Screen tracking is not sent directly from here. It goes through the model's
                // event handler from the onShown callback.
                uiModel.eventHandler.handle(ClaimScheduleFtueUiModel.Event.OnTrackScreen)
            },
        topBar = {
            SearchToolbar(
                uiModel.toolbarUiModel,
                scrollBehavior = scrollBehaviour,
            )
        }) {
        // Box stacks its children in order, so the skip button is drawn over the results and
        // pinned to the bottom centre.
        Box(modifier = Modifier.fillMaxSize()) {
            StaffSearchResults(uiModel.searchResultsUiModel)
            SkipButton(
                modifier = Modifier.align(Alignment.BottomCenter),
                onSkip = {
                    uiModel.eventHandler.handle(ClaimScheduleFtueUiModel.Ftue.Event.OnSkip)
                },
            )
        }
    }
}

@Composable
private fun ClaimScheduleStandAloneContent(alone: ClaimScheduleFtueUiModel.StandAlone) {
    rememberLazyListState()
    val scrollBehaviour: TopAppBarScrollBehavior = rememberSearchToolbarScrollBehavior()

    ContentScaffold(
        modifier = Modifier
            .background(AmionColors.current.background)
            .nestedScroll(scrollBehaviour.nestedScrollConnection)
            .onShown {
                // This sends the same tracking event as the Ftue layout, using the StandAlone
                // model's own handler.
                alone.eventHandler.handle(ClaimScheduleFtueUiModel.Event.OnTrackScreen)
            },
        topBar = {
            SearchToolbar(
                alone.toolbarUiModel,
                scrollBehavior = scrollBehaviour,
            )
        }) {
        // The department selector appears only in the StandAlone layout. The Ftue layout has a
        // skip button in its place.
        DepartmentSelector(uiModel = alone.departmentSelectorUiModel)
        Box(modifier = Modifier.fillMaxSize()) {
            StaffSearchResults(alone.searchResultsUiModel)
        }
    }
}

@Composable
private fun StaffSearchResults(model: StaffSearchResultsUiModel) {
    // Each results state maps to its own view. NoDepartment passes its model on to
    // NoDepartmentSelected.
    when (model) {
        is StaffSearchResultsUiModel.Empty -> NoResults()
        is StaffSearchResultsUiModel.Loading -> ShimmerList { ShimmerStaffSearchResult() }
        is StaffSearchResultsUiModel.Data -> Results(model)
        is StaffSearchResultsUiModel.NoDepartment -> NoDepartmentSelected(model)
        else -> {}
    }
}

@Composable
private fun Results(data: StaffSearchResultsUiModel.Data) {
    // The list state is remembered here, so the scroll position of the paginated list lasts across
    // recompositions of Results.
    val listState = rememberLazyListState()
    // loadNextPage sends LoadMore to the data model's handler. showLoadingNextPage is a lambda, so
    // loadingMorePages is read whenever the column calls it. Each item is drawn by
    // StaffSearchResult, and the index argument is ignored.
    PaginatedLazyColumn(
        state = listState,
        loadNextPage = { data.eventHandler.handle(StaffSearchResultsUiModel.Data.Event.LoadMore) },
        showLoadingNextPage = { data.loadingMorePages },
        items = data.results as List<StaffSearchResultUiModel.ClaimScheduleResult>
    ) { _, uiModel ->
        StaffSearchResult(uiModel = uiModel)
    }
}

@Composable
private fun SkipButton(
    modifier: Modifier,
    onSkip: () -> Unit,
) {
    // navigationBarsPadding keeps the button clear of the system navigation bar. Only the
    // container colour is changed, to the app background, and the other button colours keep their
    // defaults.
    Button(
        modifier = modifier.navigationBarsPadding(),
        onClick = onSkip,
        colors = ButtonDefaults.buttonColors().copy(
            containerColor = AmionColors.current.background,
        ),
    ) {
        Text(text = stringResource(R.string.claim_schedule_ftue_button_title_skip))
    }
}

/*
 * Renders a screen for choosing staff whose schedules to follow. FollowSchedulesScreen resolves a
 * presenter from Koin, hands it the navigator, an analytics instance and the login username, and
 * draws whatever model it returns. A Data model yields a scaffold holding a search toolbar, an
 * optional department selector, a body chosen by the search-results state, and an optional add
 * button overlaid at the bottom. Every user action goes back as an event through the eventHandler
 * of the model that was drawn. Beyond list and toolbar scroll state, these composables keep no
 * state of their own.
 */
package com.pelrerel.amiondroid.presentation.features.configuration.onboarding.schedules.follow

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll

import com.pelrerel.amiondroid.presentation.compose.composables.ContentScaffold
import com.pelrerel.amiondroid.presentation.compose.composables.PaginatedLazyColumn
import com.pelrerel.amiondroid.presentation.compose.composables.ShimmerList
import com.pelrerel.amiondroid.presentation.compose.composables.ShimmerListItem
import com.pelrerel.amiondroid.presentation.compose.composables.ShimmerPlaceHolder
import com.pelrerel.amiondroid.presentation.compose.modifiers.onShown
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.utils.createAnalytics
import com.pelrerel.amiondroid.presentation.features.navigation.AuthenticatedNavGraph
import com.pelrerel.amiondroid.presentation.features.staffSearch.NoDepartmentSelected
import com.pelrerel.amiondroid.presentation.features.staffSearch.NoResults
import com.pelrerel.amiondroid.presentation.features.staffSearch.StaffResult
import com.pelrerel.amiondroid.presentation.features.staffSearch.StaffSearchResultUiModel
import com.pelrerel.amiondroid.presentation.features.staffSearch.StaffSearchResultsUiModel
import com.pelrerel.amiondroid.presentation.features.staffSearch.departmentSelector.DepartmentSelector
import com.pelrerel.amiondroid.presentation.features.staffSearch.toolbar.SearchToolbar
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import org.koin.compose.koinInject

import androidx.compose.material3.TopAppBarDefaults

@AuthenticatedNavGraph
@Composable
fun FollowSchedulesScreen(
    destinationsNavigator: DestinationsNavigator,
    loginUsername: String
) {
    // The presenter comes from the Koin container, and present is called again on each
    // recomposition of this function, so the screen always draws the latest model returned.
    val presenter = koinInject<FollowSchedulesPresenter>()
    val model = presenter.present(
        FollowSchedulesPresenter.Params(
            navigator = destinationsNavigator,
            analytics = createAnalytics(),
            loginUsername = loginUsername,
        )
    )

    // Any model state other than Data or Loading draws nothing at all.
    when (model) {
        is FollowSchedulesUiModel.Data -> {
            FollowSchedules(model)
        }
        is FollowSchedulesUiModel.Loading -> {
            ShimmerPlaceHolder()
        }
        else -> Unit
    }
}

@Composable
private fun Results(uiModel: StaffSearchResultsUiModel.Data) {
    // Paging is driven by the column calling loadNextPage, which only forwards LoadMore to the
    // model. The loading-more flag is passed as a lambda rather than as a value.
    PaginatedLazyColumn(
        state = rememberLazyListState(),
        loadNextPage = {
            uiModel.eventHandler.handle(StaffSearchResultsUiModel.Data.Event.LoadMore)
        },
        showLoadingNextPage = { uiModel.loadingMorePages },
        // This screen only ever lists follow-schedule results
        items = uiModel.results as List<StaffSearchResultUiModel.FollowSchedulesResult>,
    ) { _, result ->
        FollowSchedulesResult(uiModel = result)
    }
}

@Composable
private fun FollowSchedules(uiModel: FollowSchedulesUiModel.Data) {
    // This single scroll behavior is shared by the scaffold's nestedScroll and the toolbar, so
    // that scrolling the content reaches the top bar's scroll state.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    ContentScaffold(
        modifier = Modifier
            .nestedScroll(scrollBehavior.nestedScrollConnection)
            .onShown(0) {
                // The screen-tracking event is sent only when the onShown callback fires, not on
                // every recomposition.
                uiModel.eventHandler.handle(FollowSchedulesUiModel.Data.Event.OnTrackScreen)
            },
        topBar = {
            SearchToolbar(
                model = uiModel.toolbar,
                scrollBehavior = scrollBehavior,
            )
        }
    ) {
        // A null selector hides the department picker entirely.
        uiModel.departmentSelector?.let {
            DepartmentSelector(uiModel = it)
        }
        // The Box stacks the results body and the action button, so a bottom-aligned button sits
        // over the list rather than below it.
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Any results state not matched below draws an empty body.
            when (uiModel.searchResultsUiModel) {
                is StaffSearchResultsUiModel.Data -> {
                    Results(uiModel = uiModel.searchResultsUiModel)
                }
                is StaffSearchResultsUiModel.Empty -> {
                    NoResults()
                }
                is StaffSearchResultsUiModel.Loading -> {
                    // While results load, ShimmerListItem serves as the placeholder row template.
                    ShimmerList {
                        ShimmerListItem()
                    }
                }
                is StaffSearchResultsUiModel.NoDepartment -> {
                    NoDepartmentSelected(uiModel = uiModel.searchResultsUiModel)
                }
                else -> Unit
            }

            when (uiModel.actionButton) {
                is FollowSchedulesUiModel.Data.ActionButton.AddSchedules -> {
                    AddSchedulesButton(
                        uiModel = uiModel.actionButton,
                        modifier = Modifier.align(Alignment.BottomCenter)
                    )
                }
                // When the action button is Nothing, no button is drawn and the list fills the
                // Box.
                FollowSchedulesUiModel.Data.ActionButton.Nothing -> Unit
            }
        }
    }
}

@Composable
private fun AddSchedulesButton(uiModel: FollowSchedulesUiModel.Data.ActionButton.AddSchedules, modifier: Modifier) {
    // navigationBarsPadding lifts the button above the system navigation bar. A click sends
    // OnAddSchedules and does nothing else here.
    Button(
        onClick = {
            uiModel.eventHandler.handle(FollowSchedulesUiModel.Data.ActionButton.AddSchedules.Event.OnAddSchedules)
        },
        modifier = modifier.navigationBarsPadding()
    ) {
        Text(
            text = uiModel.label,
            modifier = Modifier.padding(horizontal = spacingLarge)
        )
    }
}

/**
 * A staff row to follow: one already followed shows a check and ignores taps; any other row
 * toggles its selection through OnSelect.
 */
@Composable
private fun FollowSchedulesResult(uiModel: StaffSearchResultUiModel.FollowSchedulesResult) {
    // The follow state is read once, so the clickable check and the trailing widget below decide
    // from the same value.
    val followState = uiModel.followState
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = followState is StaffSearchResultUiModel.FollowSchedulesResult.FollowState.Unfollowed) {
                uiModel.eventHandler.handle(StaffSearchResultUiModel.FollowSchedulesResult.Event.OnSelect)
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Giving weight 1 to the staff details lets them take the remaining width, which keeps the
        // checkbox or check icon pinned to the row's end.
        Box(modifier = Modifier.weight(1f)) {
            StaffResult(model = uiModel)
        }
        // A null onCheckedChange makes the checkbox display-only, so toggling happens only through
        // the row's click, which sends OnSelect.
        when (followState) {
            is StaffSearchResultUiModel.FollowSchedulesResult.FollowState.Unfollowed ->
                Checkbox(checked = followState.selected, onCheckedChange = null)

            // The check icon has a null contentDescription, so accessibility services treat it as
            // decorative.
            StaffSearchResultUiModel.FollowSchedulesResult.FollowState.Followed ->
                Icon(Icons.Filled.Check, contentDescription = null)
        }
    }
}

/*
 * Renders the onboarding step where the user picks a department from a searchable list.
 * DepartmentsFtueScreen gets a presenter from Koin and passes it the activity, both navigators, an
 * analytics instance and the optional account user name. It then draws whatever model present
 * returns: a full-screen shimmer while loading, or a scaffold when data is ready. The scaffold
 * pairs a search toolbar with a body that shows either a shimmer list or the department rows.
 * Screen tracking, toolbar input and row taps all go back to the presenter as events through the
 * handlers carried inside the model.
 */
package com.pelrerel.amiondroid.presentation.features.configuration.onboarding.departments

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.composables.ContentScaffold
import com.pelrerel.amiondroid.presentation.compose.composables.FtueItemShimmer
import com.pelrerel.amiondroid.presentation.compose.composables.ShimmerList
import com.pelrerel.amiondroid.presentation.compose.composables.ShimmerPlaceHolder
import com.pelrerel.amiondroid.presentation.compose.modifiers.onShown
import com.pelrerel.amiondroid.presentation.compose.theme.AmionColors
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.typography as Typography
import com.pelrerel.amiondroid.presentation.compose.utils.createAnalytics
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.departments.DepartmentsFtueUiModel.Data.Results
import com.pelrerel.amiondroid.presentation.features.navigation.FtueGraph
import com.pelrerel.amiondroid.presentation.features.staffSearch.toolbar.SearchToolbar
import com.pelrerel.amiondroid.presentation.features.staffSearch.toolbar.SearchToolbarUiModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import org.koin.compose.koinInject

/**
 * Part of the FTUE navigation graph; the String result navigator lets the presenter return a value
 * to the screen that opened this one.
 */
@FtueGraph
@Composable
fun DepartmentsFtueScreen(
    navigator: DestinationsNavigator,
    result: ResultBackNavigator<String>,
    baseAccountUserName: String? = null
) {
    // present runs in the composable body, so it runs again on every recomposition with a fresh
    // Params built from the current values.
    val presenter = koinInject<DepartmentsFtuePresenter>()
    // The cast requires the hosting context to be an Activity itself; any other context type makes
    // this line throw ClassCastException.
    val context = LocalContext.current as Activity
    val analytics = createAnalytics()
    val model = presenter.present(
        DepartmentsFtuePresenter.Params(
            context,
            navigator,
            result,
            analytics,
            baseAccountUserName
        )
    )

    // Only Loading and Data draw anything; any other model subtype leaves the screen empty.
    when (model) {
        is DepartmentsFtueUiModel.Loading -> ShimmerPlaceHolder()
        is DepartmentsFtueUiModel.Data -> DepartmentsFtue(model)
        else -> Unit
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DepartmentsFtue(
    uiModel: DepartmentsFtueUiModel.Data
) {
    // A pinned behavior keeps the toolbar fixed while content scrolls; the nestedScroll modifier
    // below feeds the list's scroll deltas into it.
    val topAppBarScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    // onShown sends OnTrackScreen to the model's handler, so screen tracking goes through the
    // presenter rather than calling analytics here.
    ContentScaffold(
        modifier = Modifier
            .nestedScroll(topAppBarScrollBehavior.nestedScrollConnection)
            .onShown(0) { uiModel.eventHandler.handle(DepartmentsFtueUiModel.Data.Event.OnTrackScreen) },
        topBar = { SearchToolbar(uiModel.toolbar, topAppBarScrollBehavior) },
        content = {
            when (val results = uiModel.results) {
                is DepartmentsFtueUiModel.Data.Results.Loading -> ShimmerList { FtueItemShimmer() }
                is DepartmentsFtueUiModel.Data.Results.Departments -> Departments(results)
                else -> Unit
            }
        }
    )
}

@Composable
private fun Departments(
    uiModel: DepartmentsFtueUiModel.Data.Results.Departments
) {
    LazyColumn(
        modifier = Modifier
            .background(AmionColors.current.background)
            .fillMaxSize()
    ) {
        // Each row carries its own event handler, so the select event needs no index or id to say
        // which department was tapped.
        items(uiModel.departments) { department ->
            Box(
                modifier = Modifier
                    .clickable { department.eventHandler.handle(DepartmentsFtueUiModel.Data.Results.Departments.Department.Event.OnSelectDepartment) }
            ) {
                // The name is an AnnotatedString, so any styling the presenter puts into it is
                // kept; the enabled flag only picks the base color, primary or onSurface.
                Text(
                    department.name,
                    color = if (department.enabled) AmionColors.current.primary else AmionColors.current.onSurface,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(spacingLarge),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Typography.bodyMedium
                )
            }
        }
        item { }
    }
}

/**
 * Preview of the default toolbar title with department results still loading, so the shimmer list
 * fills the body.
 */
@Composable
@Preview
fun DepartmentsDefaultPreview() =
    DepartmentsFtue(
        DepartmentsFtueUiModel.Data(
            SearchToolbarUiModel.Default(
                title = stringResource(R.string.departments_ftue_title),
                EventHandler { }
            ),
            Results.Loading,
            EventHandler { }
        )
    )

/**
 * Preview of search mode with empty input and three rows, where the middle row is disabled so both
 * text colors are visible.
 */
@Composable
@Preview
fun DepartmentsSearchPreview() =
    DepartmentsFtue(
        DepartmentsFtueUiModel.Data(
            SearchToolbarUiModel.Search(
                hint = "search input",
                input = "",
                eventHandler = EventHandler { }
            ),
            Results.Departments(
                listOf(
                    DepartmentsFtueUiModel.Data.Results.Departments.Department(
                        name = AnnotatedString("Dept A"),
                        enabled = true,
                        eventHandler = EventHandler { }
                    ),
                    DepartmentsFtueUiModel.Data.Results.Departments.Department(
                        name = AnnotatedString("Dept B"),
                        enabled = false,
                        eventHandler = EventHandler { }
                    ),
                    DepartmentsFtueUiModel.Data.Results.Departments.Department(
                        name = AnnotatedString("Dept C"),
                        enabled = true,
                        eventHandler = EventHandler { }
                    )
                ),
            ),
            EventHandler { }
        )
    )

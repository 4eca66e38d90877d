/*
 * Shows the first-run screen where the user picks a department, with a title toolbar that can
 * switch into a search field. DepartmentsFtueScreen gets a DepartmentsFtuePresenter from Koin,
 * passes it a Screen, an ActivityHelper and the flow state, and renders the DepartmentsFtueUiModel
 * it returns. The private composables only read that model and send every user action back as a
 * DepartmentsFtueUiEvent through the producer built from the same Screen's events. Which toolbar
 * and which result list appear is chosen purely from the model's toolbar and results subtypes.
 */
package com.pelrerel.amiondroid.presentation.features.ftue.departments

import android.app.Activity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color.Companion.Transparent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.EventProducer
import com.pelrerel.amiondroid.presentation.compose.StableEventFlow
import com.pelrerel.amiondroid.presentation.compose.asProducer
import com.pelrerel.amiondroid.presentation.compose.bases.Screen
import com.pelrerel.amiondroid.presentation.compose.composables.AmionToolbar
import com.pelrerel.amiondroid.presentation.compose.composables.ShimmerList
import com.pelrerel.amiondroid.presentation.compose.modifiers.onShown
import com.pelrerel.amiondroid.presentation.compose.theme.Typography
import com.pelrerel.amiondroid.presentation.compose.theme.colorBackground
import com.pelrerel.amiondroid.presentation.compose.theme.colorOnSurface
import com.pelrerel.amiondroid.presentation.compose.theme.colorSecondaryVariant
import com.pelrerel.amiondroid.presentation.compose.theme.listItemHeightSmall
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.features.ftue.ActivityHelper
import com.pelrerel.amiondroid.presentation.features.ftue.FtueFlowState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import org.koin.androidx.compose.inject

/**
 * Entry point for the screen; the Screen object built here goes both into the presenter's Params
 * and, through screen.events, to the UI as its event producer, which links what the UI emits to
 * what the presenter receives.
 */
@Composable
fun DepartmentsFtueScreen(
    navigator: DestinationsNavigator,
    ftueFlowState: FtueFlowState
) {
    // The Koin inject delegate resolves the presenter lazily, on first read inside the present
    // call below.
    val presenter by inject<DepartmentsFtuePresenter>()
    val screen = Screen.create(navigator)
    // LocalContext.current is cast straight to Activity, so hosting this composable in a
    // non-Activity context throws ClassCastException.
    DepartmentsFtue(
        model = presenter.present(
            DepartmentsFtuePresenter.Params(
                screen,
                ActivityHelper(LocalContext.current as Activity),
                ftueFlowState
            )
        ),
        events = screen.events.asProducer()
    )
    // Runs after the model has been produced and the UI composed, and again on every recomposition
    // of this function.
    screen.init()
}

/**
 * Previews the loading state; the StableEventFlow here has no listener, so clicks in the preview
 * have no effect.
 */
@Preview
@Composable
fun DepartmentsDefaultPreview() {
    DepartmentsFtue(
        model = DepartmentsFtueUiModel(
            DepartmentsFtueUiModel.Toolbar.Default,
            DepartmentsFtueUiModel.Results.Loading
        ),
        events = StableEventFlow(rememberCoroutineScope())
    )
}

/**
 * Previews search mode with three rows, where Dept B has enabled set to false and so draws in the
 * secondary color; the empty usernames mean a row tap would emit OnSelectDepartment with an empty
 * string.
 */
@Preview
@Composable
fun DepartmentsSearchPreview() {
    DepartmentsFtue(
        model = DepartmentsFtueUiModel(
            DepartmentsFtueUiModel.Toolbar.Search("search input"),
            DepartmentsFtueUiModel.Results.Departments(
                listOf(
                    DepartmentsFtueUiModel.Department("", AnnotatedString("Dept A"), true),
                    DepartmentsFtueUiModel.Department("", AnnotatedString("Dept B"), false),
                    DepartmentsFtueUiModel.Department("", AnnotatedString("Dept C"), true)
                )
            )
        ),
        events = StableEventFlow(rememberCoroutineScope())
    )
}

/**
 * Stateless renderer that stacks the toolbar above the results, both picked from the model.
 */
@Composable
private fun DepartmentsFtue(
    model: DepartmentsFtueUiModel,
    events: EventProducer<DepartmentsFtueUiEvent>
) {
    Column(
        modifier = Modifier.onShown {
            // Emits OnTrackScreen from onShown rather than on every recomposition.
            events.emit(DepartmentsFtueUiEvent.OnTrackScreen)
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Toolbar subtypes other than Default and Search render no toolbar at all.
        when (val toolbar = model.toolbar) {
            is DepartmentsFtueUiModel.Toolbar.Default -> {
                DefaultToolbar(events)
            }
            is DepartmentsFtueUiModel.Toolbar.Search -> {
                SearchToolbar(toolbar, events)
            }
            else -> {}
        }
        // While loading, a shimmer placeholder with empty content stands in for the list; other
        // results subtypes render nothing below the toolbar.
        when (val results = model.results) {
            is DepartmentsFtueUiModel.Results.Loading -> {
                ShimmerList {}
            }
            is DepartmentsFtueUiModel.Results.Departments -> {
                Departments(results, events)
            }
            else -> {}
        }
    }
}

/**
 * Tapping back emits OnBack and the search icon emits OnEnterSearchMode; the screen only changes
 * to search mode once the model's toolbar becomes Search.
 */
@Composable
private fun DefaultToolbar(events: EventProducer<DepartmentsFtueUiEvent>) {
    AmionToolbar(
        title = stringResource(R.string.departments_ftue_title),
        onBack = { events.emit(DepartmentsFtueUiEvent.OnBack) },
        trailingFactory = {
            IconButton(onClick = { events.emit(DepartmentsFtueUiEvent.OnEnterSearchMode) }) {
                Icon(Icons.Filled.Search, contentDescription = null)
            }
        }
    )
}

/**
 * The text field is controlled: it shows search.searchInput and each keystroke only emits
 * OnSearchInputChange, so typed text appears only after the model comes back with the new input.
 */
@Composable
private fun SearchToolbar(
    search: DepartmentsFtueUiModel.Toolbar.Search,
    events: EventProducer<DepartmentsFtueUiEvent>
) {
    AmionToolbar(
        backgroundColor = colorBackground(),
        leadingFactory = {
            IconButton(onClick = { events.emit(DepartmentsFtueUiEvent.OnExitSearchMode) }) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        trailingFactory = {
            val focusRequester = FocusRequester()
            TextField(
                value = search.searchInput,
                onValueChange = { events.emit(DepartmentsFtueUiEvent.OnSearchInputChange(it)) },
                singleLine = true,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Transparent,
                    errorIndicatorColor = Transparent,
                    focusedIndicatorColor = Transparent,
                    unfocusedIndicatorColor = Transparent
                ),
                modifier = Modifier
                    .focusRequester(focusRequester)
            )
            // Focus the search field once when the toolbar enters composition
            LaunchedEffect(Unit) {
                // The effect runs after composition, when the focusRequester modifier is already
                // attached to the field, so the keyboard opens on entering search mode.
                focusRequester.requestFocus()
            }
            IconButton(onClick = { events.emit(DepartmentsFtueUiEvent.OnClearSearchInput) }) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
    )
}

/**
 * Draws the current results as a lazy list with one single-line row per department.
 */
@Composable
private fun Departments(
    departments: DepartmentsFtueUiModel.Results.Departments,
    events: EventProducer<DepartmentsFtueUiEvent>
) {
    LazyColumn {
        // Rows are keyed by position, because items is given no key.
        items(departments.departments) { department ->
            Box(
                modifier = Modifier
                    .clickable { events.emit(DepartmentsFtueUiEvent.OnSelectDepartment(department.username)) },
            ) {
                // Long names are cut to one line with an ellipsis, and the fixed small row height
                // keeps every row the same size.
                Text(
                    text = department.name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(listItemHeightSmall)
                        .padding(spacingLarge),
                    color = if (department.enabled) {
                        colorOnSurface()
                    } else {
                        colorSecondaryVariant()
                    },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Typography.body1
                )
            }
        }
    }
}

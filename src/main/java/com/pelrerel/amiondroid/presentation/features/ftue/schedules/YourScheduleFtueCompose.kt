/*
 * Renders the first-time schedule setup screen in Compose, showing either a prompt or a live
 * search depending on the model the presenter returns. YourScheduleFtueScreen gets the presenter
 * from Koin, builds a Screen typed to YourScheduleFtueUiEvent, and calls present with that screen,
 * an ActivityHelper and the flow state. The returned model selects PromptView or SearchView. Every
 * view reports user actions only by emitting events into the screen's producer, so any change in
 * what is shown must come back as a new model from present. screen.init() is called after the
 * content for the current model has been emitted.
 */
package com.pelrerel.amiondroid.presentation.features.ftue.schedules

import android.app.Activity
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.EventProducer
import com.pelrerel.amiondroid.presentation.compose.StableEventFlow
import com.pelrerel.amiondroid.presentation.compose.asProducer
import com.pelrerel.amiondroid.presentation.compose.bases.Screen
import com.pelrerel.amiondroid.presentation.compose.composables.AmionToolbar
import com.pelrerel.amiondroid.presentation.compose.modifiers.onShown
import com.pelrerel.amiondroid.presentation.compose.modifiers.padding
import com.pelrerel.amiondroid.presentation.compose.theme.colorBackground
import com.pelrerel.amiondroid.presentation.compose.theme.colorOnSurfaceDisabledAlpha
import com.pelrerel.amiondroid.presentation.compose.theme.colorOnSurfaceMediumAlpha
import com.pelrerel.amiondroid.presentation.compose.theme.colorSecondary
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingStandard
import com.pelrerel.amiondroid.presentation.compose.theme.typography
import com.pelrerel.amiondroid.presentation.features.ftue.ActivityHelper
import com.pelrerel.amiondroid.presentation.features.ftue.FtueFlowState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.androidx.compose.inject

@Composable
fun YourScheduleFtueScreen(navigator: DestinationsNavigator, ftueFlowState: FtueFlowState) {
    val presenter by inject<YourScheduleFtuePresenter>()
    val screen = Screen.create<YourScheduleFtueUiEvent>(navigator)
    // The composition's context must be an Activity; any other Context here makes the cast throw
    // ClassCastException.
    val activity = LocalContext.current as Activity
    val activityHelper = ActivityHelper(activity)
    val uiModel = presenter.present(
        YourScheduleFtuePresenter.Params(
            screen,
            activityHelper,
            ftueFlowState
        )
    )
    // Both branches receive the same producer view of screen.events, so each event reaches one
    // stream whichever state is on screen.
    when (uiModel) {
        is YourScheduleFtueUiModel.Prompt -> PromptView(uiModel, screen.events.asProducer())
        is YourScheduleFtueUiModel.Search -> SearchView(uiModel, screen.events.asProducer())
    }
    // This runs on every composition of this function, after the when block.
    screen.init()
}

@Composable
private fun PromptView(prompt: YourScheduleFtueUiModel.Prompt, producer: EventProducer<YourScheduleFtueUiEvent>) {
    // Tracks the screen once the prompt becomes visible
    val promptShown = remember(producer) {
        {
            // Because remember is keyed on producer, recompositions reuse one lambda instance, and
            // a new one is created only when the producer changes.
            producer.emit(YourScheduleFtueUiEvent.OnTrackScreen)
        }
    }
    // The onShown hook is on the whole Column, so the tracking callback is tied to the prompt
    // layout as a whole rather than to a single child.
    Column(
        modifier = Modifier.onShown(0, promptShown),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AmionToolbar(title = stringResource(R.string.your_schedule_ftue_title), onBack = {
            producer.emit(YourScheduleFtueUiEvent.OnBack)
        })
        Text(
            text = stringResource(
                R.string.your_schedule_ftue_prompt,
            ),
            modifier = Modifier
                .padding(top = 56.dp, horizontal = 68.dp),
            textAlign = TextAlign.Center,
            style = typography.body1,
        )
        // This box is not an input field. Tapping it only emits OnEnterSearchMode, and the screen
        // switches to SearchView only if the presenter then returns a Search model.
        FauxSearchBox(producer)
        // The skip option appears only when the model sets showSkip. Here it sits 56.dp below the
        // search box, while the empty-results view uses 40.dp.
        if (prompt.showSkip) {
            SkipButton(56.dp, producer)
        }
    }
}

@Composable
private fun FauxSearchBox(producer: EventProducer<YourScheduleFtueUiEvent>) {
    // Modifier order matters here. Padding comes before border, so the outline is drawn inside the
    // 56.dp side insets. Clickable comes after border, so only the outlined area reacts to taps,
    // not the outer padding.
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(top = spacingLarge, horizontal = 56.dp)
        .border(1.dp, colorOnSurfaceDisabledAlpha(), RoundedCornerShape(4.dp))
        .clickable {
            producer.emit(YourScheduleFtueUiEvent.OnEnterSearchMode)
        }
    ) {
        Row(
            modifier = Modifier.padding(all = spacingLarge),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_person),
                contentDescription = "",
                tint = colorOnSurfaceMediumAlpha(),
            )
            Text(
                text = stringResource(R.string.your_schedule_ftue_hint),
                modifier = Modifier
                    .padding(start = spacingLarge),
                color = colorOnSurfaceMediumAlpha(),
                style = typography.body1,
            )
        }
    }
}

@Composable
private fun SearchView(search: YourScheduleFtueUiModel.Search, producer: EventProducer<YourScheduleFtueUiEvent>) {
    Column {
        // The actions slot holds a controlled TextField. It shows search.searchInput and emits
        // OnSearchInputChange for each edit, so typed text appears only once the presenter returns
        // it in a new model. LaunchedEffect(Unit) requests focus once, when the field first enters
        // composition, not on later recompositions.
        AmionToolbar(
            backgroundColor = colorBackground(),
            navigationIcon = {
                IconButton(onClick = { producer.emit(YourScheduleFtueUiEvent.OnBack) }) {
                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                }
            },
            actions = {
                val focusRequester = FocusRequester()
                TextField(
                    modifier = Modifier
                        .focusRequester(focusRequester),
                    value = search.searchInput,
                    onValueChange = { producer.emit(YourScheduleFtueUiEvent.OnSearchInputChange(it)) },
                    placeholder = { Text(text = stringResource(R.string.your_schedule_ftue_hint), style = typography.body1) },
                    singleLine = true,
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                    ),
                )
                LaunchedEffect(Unit) { focusRequester.requestFocus() }
                IconButton(
                    onClick = { producer.emit(YourScheduleFtueUiEvent.OnClearSearchInput) },
                ) {
                    // Clearing only emits OnClearSearchInput. The field empties when the next
                    // model carries an empty searchInput.
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            },
        )
        // The progress bar is declared after the results, so the Box draws it on top, along the
        // top edge of the results area.
        Box {
            // Nothing leaves the area blank, which is the state before any results or no-results
            // answer exists.
            when (val results = search.searchResults) {
                is YourScheduleFtueUiModel.Search.SearchResults.Results -> SearchResultMatches(results, producer)
                is YourScheduleFtueUiModel.Search.SearchResults.NoResults -> NoSearchResults(results, producer)
                is YourScheduleFtueUiModel.Search.SearchResults.Nothing -> {}
            }
            // The loading flag is independent of searchResults. Earlier matches or the empty
            // message stay visible underneath while the bar runs.
            if (search.loading) {
                LinearProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                )
            }
        }
    }
}

@Composable
private fun SearchResultMatches(
    results: YourScheduleFtueUiModel.Search.SearchResults.Results,
    producer: EventProducer<YourScheduleFtueUiEvent>,
) {
    LazyColumn {
        // Rows are keyed by position in results.schedules, one row per schedule.
        items(
            items = results.schedules,
        ) { schedule ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Only the schedule's id is sent. Resolving it to a schedule is left to
                        // whoever handles OnSelectSchedule.
                        producer.emit(YourScheduleFtueUiEvent.OnSelectSchedule(schedule.id))
                    }
                    .padding(horizontal = spacingLarge, vertical = spacingStandard),
            ) {
                // The name and credential are each limited to one line with an ellipsis, so every
                // row has the same two-line height whatever the text length.
                Column {
                    Text(
                        text = schedule.name,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = typography.body1,
                    )
                    Text(
                        text = schedule.credential,
                        color = colorSecondary(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = typography.body2,
                    )
                }
            }
        }
    }
}

@Composable
private fun NoSearchResults(
    results: YourScheduleFtueUiModel.Search.SearchResults.NoResults,
    producer: EventProducer<YourScheduleFtueUiEvent>,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(
                R.string.your_schedule_ftue_empty,
            ),
            modifier = Modifier
                .padding(top = 56.dp, horizontal = 32.dp),
            textAlign = TextAlign.Center,
            style = typography.body1,
        )
        // The empty-results state has its own showSkip flag, separate from the Prompt model's
        // flag.
        if (results.showSkip) {
            SkipButton(40.dp, producer)
        }
    }
}

@Composable
private fun SkipButton(topPadding: Dp, producer: EventProducer<YourScheduleFtueUiEvent>) {
    // This button is shared by both states, and only the top padding differs: 56.dp under the
    // prompt box and 40.dp under the empty message.
    TextButton(
        onClick = { producer.emit(YourScheduleFtueUiEvent.OnSkip) },
        modifier = Modifier
            .padding(top = topPadding),
        content = { Text(text = stringResource(R.string.skip)) },
    )
}

/**
 * This preview feeds PromptView a fresh StableEventFlow on a remembered coroutine scope with no
 * presenter attached. Taps there emit events, but the shown model never changes.
 */
@Composable
fun PromptPreview() {
    val prompt = YourScheduleFtueUiModel.Prompt(
        showSkip = true,
    )
    PromptView(prompt, StableEventFlow(rememberCoroutineScope()))
}

/**
 * Setting loading to true together with NoResults shows the progress bar drawn over the empty
 * message and the skip button in a single frame.
 */
@Composable
fun SearchPreview() {
    val search = YourScheduleFtueUiModel.Search(
        loading = true,
        searchInput = "",
        searchResults = YourScheduleFtueUiModel.Search.SearchResults.NoResults(showSkip = true),
    )
    SearchView(search, StableEventFlow(rememberCoroutineScope()))
}

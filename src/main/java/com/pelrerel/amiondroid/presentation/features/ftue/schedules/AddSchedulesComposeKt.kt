/*
 * Draws the first-run screen where the user searches for schedules, ticks the ones to follow, and
 * then confirms or skips. AddSchedulesScreen gets a presenter from Koin, wraps the navigator in a
 * Screen, and calls present to get an AddSchedulesUiModel. It passes that model and the screen's
 * event producer to AddSchedules. The private composables below take all their data from that
 * model, and every user action goes back through the producer as an AddSchedulesUiEvent. Search
 * text, selection and loading therefore change only when the presenter supplies a new model.
 */
package com.pelrerel.amiondroid.presentation.features.ftue.schedules

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.EventProducer
import com.pelrerel.amiondroid.presentation.compose.StableEventFlow
import com.pelrerel.amiondroid.presentation.compose.asProducer
import com.pelrerel.amiondroid.presentation.compose.bases.Screen
import com.pelrerel.amiondroid.presentation.compose.composables.AmionToolbar
import com.pelrerel.amiondroid.presentation.compose.modifiers.onShown
import com.pelrerel.amiondroid.presentation.compose.modifiers.padding
import com.pelrerel.amiondroid.presentation.compose.theme.ColorBackground
import com.pelrerel.amiondroid.presentation.compose.theme.ColorPrimaryVariant
import com.pelrerel.amiondroid.presentation.compose.theme.ColorSecondary
import com.pelrerel.amiondroid.presentation.compose.theme.ElevationStandard
import com.pelrerel.amiondroid.presentation.compose.theme.SpacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.SpacingSmall
import com.pelrerel.amiondroid.presentation.compose.theme.SpacingStandard
import com.pelrerel.amiondroid.presentation.compose.theme.Typography
import com.pelrerel.amiondroid.presentation.features.ftue.ActivityHelper
import com.pelrerel.amiondroid.presentation.features.ftue.FtueFlowState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.collections.immutable.persistentListOf
import org.koin.androidx.compose.inject

/**
 * Lays out three stacked parts: a toolbar, a results area that takes the remaining height, and a
 * bottom action surface. Each part picks its content from one sealed field of the model.
 */
@Composable
private fun AddSchedules(model: AddSchedulesUiModel, producer: EventProducer<AddSchedulesUiEvent>) {
  Column(
      modifier = Modifier
          .onShown(0) {
            // Reports the screen for tracking through onShown, which is given 0 and a callback
            // that emits OnTrackScreen; rendering itself does not depend on it.
            producer.emit(AddSchedulesUiEvent.OnTrackScreen)
          }
  ) {
    // The Search variant carries the current input text, so switching between the two toolbars is
    // driven only by the model.
    when (model.toolbar) {
      is AddSchedulesUiModel.Toolbar.Default -> DefaultToolbar(producer)
      is AddSchedulesUiModel.Toolbar.Search -> SearchToolbar(model.toolbar, producer)
    }

    // Weight 1f gives this box all the height not used by the toolbar and the bottom surface. This
    // keeps the action button pinned to the bottom while the results list scrolls inside the box.
    Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
      // Nothing leaves the area blank, NoResults shows a centred message, and Results shows the
      // selectable list.
      when (model.searchResults) {
        is AddSchedulesUiModel.SearchResults.Nothing -> {
          // nothing to show
        }

        is AddSchedulesUiModel.SearchResults.NoResults -> {
          NoResults()
        }

        is AddSchedulesUiModel.SearchResults.Results -> {
          ResultsList(model.searchResults, producer)
        }
      }

      // Drawn after the results inside the same Box, so the bar sits on top of them at the upper
      // edge instead of replacing them while loading.
      if (model.loading) {
        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
      }
    }

    // The elevated surface stays in the layout for every action variant; with Nothing it just has
    // no content.
    Surface(modifier = Modifier.fillMaxWidth(), elevation = ElevationStandard) {
      when (model.actionButton) {
        is AddSchedulesUiModel.ActionButton.AddSchedules -> {
          AddSchedulesButton(model.actionButton, producer)
        }

        is AddSchedulesUiModel.ActionButton.Skip -> {
          SkipButton(producer)
        }

        is AddSchedulesUiModel.ActionButton.Nothing -> {
          // nothing to show
        }
      }
    }
  }
}

/**
 * Entry point for the destination, and the only public screen composable here besides the preview.
 */
@Composable
fun AddSchedulesScreen(navigator: DestinationsNavigator, ftueFlowState: FtueFlowState) {
  val presenter: AddSchedulesPresenter by inject()
  val screen = Screen.create(navigator)
  // The hosting context must be an Activity, because the as cast throws otherwise. The model
  // returned here is what the presenter produces for this composition.
  val model =
      presenter.present(
          AddSchedulesPresenter.Params(
              screen = screen,
              activityHelper = ActivityHelper(LocalContext.current as Activity),
              ftueFlowState = ftueFlowState
          ))

  // Events emitted by the UI go into screen.events, which is the same Screen given to the
  // presenter in its params, so the two share one event stream.
  AddSchedules(model, screen.events.asProducer())
  screen.init()
}

/**
 * Shows the label text from the model, such as "Following 2 schedules" in the preview, and emits
 * OnAddSchedules when tapped.
 */
@Composable
private fun AddSchedulesButton(
    schedules: AddSchedulesUiModel.ActionButton.AddSchedules,
    producer: EventProducer<AddSchedulesUiEvent>
) {
  Button(
      onClick = { producer.emit(AddSchedulesUiEvent.OnAddSchedules) },
      modifier = Modifier
          .wrapContentWidth()
          .padding(SpacingStandard)
  ) { Text(text = schedules.label) }
}

/**
 * Shows search mode with the loading bar over five results, where ids 1 and 3 are selected to
 * match the label "Following 2 schedules". Events go to a StableEventFlow on a remembered scope,
 * and no presenter is attached.
 */
@Preview
@Composable
fun AddSchedulesPreview() {
  AddSchedules(
      model =
          AddSchedulesUiModel(
              loading = true,
              toolbar = AddSchedulesUiModel.Toolbar.Search(searchInput = "John"),
              searchResults =
                  AddSchedulesUiModel.SearchResults.Results(
                      persistentListOf(
                          AddSchedulesUiModel.Schedule(
                              id = 1,
                              name = AnnotatedString("Person 1"),
                              credential = "MD",
                              selected = true
                          ),
                          AddSchedulesUiModel.Schedule(
                              id = 2,
                              name = AnnotatedString("Person 2"),
                              credential = "MD",
                              selected = false
                          ),
                          AddSchedulesUiModel.Schedule(
                              id = 3,
                              name = AnnotatedString("Person 3"),
                              credential = "MD",
                              selected = true
                          ),
                          AddSchedulesUiModel.Schedule(
                              id = 4,
                              name = AnnotatedString("Person 4"),
                              credential = "MD",
                              selected = false
                          ),
                          AddSchedulesUiModel.Schedule(
                              id = 5,
                              name = AnnotatedString("Person 5"),
                              credential = "RN",
                              selected = false
                          ),
                      )),
              actionButton =
                  AddSchedulesUiModel.ActionButton.AddSchedules(
                      label = "Following 2 schedules")),
      producer = StableEventFlow(rememberCoroutineScope()))
}

/**
 * Default toolbar with a title, a back action that emits OnBack, and a search icon that emits
 * OnEnterSearchMode; the presenter decides whether to switch the model to the Search toolbar.
 */
@Composable
private fun DefaultToolbar(producer: EventProducer<AddSchedulesUiEvent>) {
  AmionToolbar(
      title = stringResource(R.string.follow_schedules_ftue_title),
      endIcons = {
        IconButton(onClick = { producer.emit(AddSchedulesUiEvent.OnEnterSearchMode) }) {
          Icon(Icons.Default.Search, contentDescription = null)
        }
      },
      onBack = { producer.emit(AddSchedulesUiEvent.OnBack) }
  )
}

/**
 * The 56.dp top padding pushes the message down from the top of the results area.
 */
@Composable
private fun NoResults() {
  Text(
      text = stringResource(R.string.schedules_no_user_found),
      modifier = Modifier
          .fillMaxWidth()
          .padding(top = 56.dp, horizontal = SpacingLarge),
      fontSize = 16.sp,
      textAlign = TextAlign.Center,
      style = Typography.subtitle1)
}

/**
 * A leading spacer item adds 8.dp of padding before the first row. The rows are then built from
 * results.schedules in list order.
 */
@Composable
private fun ResultsList(
    results: AddSchedulesUiModel.SearchResults.Results,
    producer: EventProducer<AddSchedulesUiEvent>
) {
  LazyColumn {
    item {
      Spacer(modifier = Modifier
          .fillMaxWidth()
          .padding(8.dp))
    }
    // A tap on the row and a change on the checkbox both emit the same OnSelectSchedule(id), so
    // toggling happens in one place in the presenter. The checkbox shows only schedule.selected,
    // so it changes state only when a new model arrives.
    items(results.schedules) { schedule ->
      Row(
          modifier = Modifier
              .clickable { producer.emit(AddSchedulesUiEvent.OnSelectSchedule(schedule.id)) }
              .padding(start = SpacingLarge, end = SpacingSmall, vertical = SpacingStandard),
          verticalAlignment = Alignment.CenterVertically) {
            // Weight 1f lets the name and credential column fill the row and pushes the checkbox
            // to the end. Each text is cut to one line with an ellipsis.
            Column(modifier = Modifier.weight(1f)) {
              Text(
                  text = schedule.name,
                  overflow = TextOverflow.Ellipsis,
                  maxLines = 1,
                  style = Typography.subtitle1)
              Text(
                  text = schedule.credential,
                  color = ColorSecondary(),
                  overflow = TextOverflow.Ellipsis,
                  maxLines = 1,
                  style = Typography.subtitle2)
            }

            Checkbox(
                checked = schedule.selected,
                onCheckedChange = {
                  producer.emit(AddSchedulesUiEvent.OnSelectSchedule(schedule.id))
                },
                colors = CheckboxDefaults.colors(checkedColor = ColorPrimaryVariant()))
          }
    }
  }
}

/**
 * The search field is controlled: its value is model.searchInput, and each keystroke is only
 * emitted as OnSearchInputChange. What the user typed appears after the presenter returns a model
 * holding the new text.
 */
@Composable
private fun SearchToolbar(
    model: AddSchedulesUiModel.Toolbar.Search,
    producer: EventProducer<AddSchedulesUiEvent>
) {
  // LaunchedEffect(Unit) runs once when this toolbar enters composition and requests focus for the
  // field, so the cursor is in it as soon as search mode opens.
  AmionToolbar(
      backgroundColor = ColorBackground(),
      navigationIcon = {
        IconButton(onClick = { producer.emit(AddSchedulesUiEvent.OnExitSearchMode) }) {
          // Leaving search goes through OnExitSearchMode rather than OnBack, so the presenter can
          // tell closing the search apart from leaving the screen.
          Icon(Icons.Default.ArrowBack, contentDescription = null)
        }
      },
      endIcons = {
        val focusRequester = FocusRequester()
        val colors =
            TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent)

        TextField(
            value = model.searchInput,
            onValueChange = { producer.emit(AddSchedulesUiEvent.OnSearchInputChange(it)) },
            modifier = Modifier.focusRequester(focusRequester),
            placeholder = { Text(stringResource(R.string.my_residents_search)) },
            singleLine = true,
            colors = colors)

        LaunchedEffect(Unit) { focusRequester.requestFocus() }

        IconButton(onClick = { producer.emit(AddSchedulesUiEvent.OnClearSearchInput) }) {
          // Emits OnClearSearchInput; the field empties only when the model's searchInput does.
          Icon(Icons.Default.Close, contentDescription = null)
        }
      }
  )
}

/**
 * Text-style button labelled with continue_text that emits OnSkip, shown when the model's action
 * is Skip instead of AddSchedules.
 */
@Composable
private fun SkipButton(producer: EventProducer<AddSchedulesUiEvent>) {
  TextButton(
      onClick = { producer.emit(AddSchedulesUiEvent.OnSkip) },
      modifier = Modifier
          .wrapContentWidth()
          .padding(SpacingStandard)
  ) { Text(text = stringResource(R.string.continue_text)) }
}

/*
 * Renders the FTUE step where the user enters a login. The screen function connects a
 * Koin-injected presenter to a UI function that only draws the model and emits events. Data flows
 * one way: the presenter turns Params into an AddNewLoginUiModel, the UI draws it, and each user
 * action goes out through a producer built from screen.events. That same Screen is handed to the
 * presenter inside Params.
 */
package com.pelrerel.amiondroid.presentation.features.ftue.logins

import android.app.Activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.EventProducer
import com.pelrerel.amiondroid.presentation.compose.StableEventFlow
import com.pelrerel.amiondroid.presentation.compose.asProducer
import com.pelrerel.amiondroid.presentation.compose.bases.Screen
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.composables.AmionToolBarUiEvent
import com.pelrerel.amiondroid.presentation.compose.composables.AmionToolbar
import com.pelrerel.amiondroid.presentation.compose.modifiers.onShown
import com.pelrerel.amiondroid.presentation.compose.theme.ColorError
import com.pelrerel.amiondroid.presentation.compose.theme.SpacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.Typography
import com.pelrerel.amiondroid.presentation.features.ftue.ActivityHelper
import com.pelrerel.amiondroid.presentation.features.ftue.FtueFlowState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import org.koin.androidx.compose.inject

@Composable
fun AddNewLoginScreen(
  navigator: DestinationsNavigator,
  ftueFlowState: FtueFlowState,
) {
  // The cast assumes the current context is an Activity itself; any other Context type makes it
  // throw ClassCastException.
  val activity = LocalContext.current as Activity
  val activityHelper = ActivityHelper(activity)
  val screen = Screen.create(navigator)
  // Koin resolves the presenter lazily, so it is first looked up inside the present call below.
  val presenter: AddNewLoginPresenter by inject()
  // The presenter and the UI are given the same Screen, so the events the UI emits travel through
  // that Screen's events flow.
  AddNewLogin(
    model = presenter.present(
      AddNewLoginPresenter.Params(screen, activityHelper, ftueFlowState)
    ),
    producer = screen.events.asProducer()
  )
  // init is called after the UI has been composed, and it runs again on every recomposition of
  // this function.
  screen.init()
}

// region UI

@Composable
private fun AddNewLogin(
  model: AddNewLoginUiModel,
  producer: EventProducer<UiEvent>
) {
  // OnTrackScreen is emitted from the onShown modifier on the root column, which ties screen
  // tracking to this layout being shown.
  Column(
    modifier = Modifier.onShown(0) { producer.emit(AddNewLoginUiEvent.OnTrackScreen) },
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    AmionToolbar(
      title = stringResource(id = R.string.login_ftue),
    ) {
      // The back arrow does not call the navigator directly; it emits OnBack through the same
      // producer as every other action.
      producer.emit(AmionToolBarUiEvent.OnBack)
    }

    Text(
      modifier = Modifier.padding(top = 60.dp),
      text = stringResource(id = R.string.login_ftue_title),
      style = Typography.h4
    )

    // The field is controlled: it displays only model.loginInput, so typed text appears only after
    // a new model carries it back.
    OutlinedTextField(
      value = model.loginInput,
      onValueChange = {
        producer.emit(AddNewLoginUiEvent.OnLoginInputChange(it))
      },
      modifier = Modifier
        .fillMaxWidth()
        .padding(start = 30.dp, end = 30.dp, top = SpacingLarge),
      label = {
        Text(text = stringResource(id = R.string.login_ftue))
      },
      leadingIcon = {
        Text(text = "+1 ")
      },
      isError = model.showError,
      singleLine = true
    )

    // The field's isError outline and this caption both read showError, so they always appear and
    // disappear together.
    if (model.showError) {
      Text(
        modifier = Modifier
          .fillMaxWidth()
          .padding(start = 46.dp),
        text = model.errorText,
        color = ColorError(),
        style = Typography.caption
      )
    }

    // The button emits OnTryLogin when tapped and stays disabled while enableNext is false.
    Button(
      onClick = { producer.emit(AddNewLoginUiEvent.OnTryLogin) },
      modifier = Modifier.padding(top = 40.dp),
      enabled = model.enableNext
    ) {
      Text(text = stringResource(id = R.string.logins_ftue_continue_cta))
    }
  }
}

@Composable
fun AddNewLoginPreview() {
  // Draws the UI with a fixed model, sending events to a StableEventFlow on a composition-scoped
  // coroutine scope that nothing here collects.
  AddNewLogin(
    model = AddNewLoginUiModel(
      "",
      false,
      true,
      "Some error text"
    ),
    producer = StableEventFlow(rememberCoroutineScope())
  )
}

// endregion

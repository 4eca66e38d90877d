/*
 * Builds the first-time welcome screen and connects it to its presenter. WelcomeFtueScreen creates
 * a Screen typed to WelcomeFtueUiEvent from the navigator, wraps the hosting Activity in an
 * ActivityHelper, and gets a WelcomeFtuePresenter from Koin. It passes all three, plus the
 * caller's FtueFlowState, to that presenter through Params. The private WelcomeFtue layout holds
 * no state and only emits events: OnTrackScreen through the onShown modifier and OnGetStarted from
 * the button. Those events reach the presenter through screen.events. WelcomePreview draws the
 * same layout with a standalone event flow.
 */
package com.pelrerel.amiondroid.presentation.features.ftue.welcome

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelrerel.amiondroid.presentation.compose.EventProducer
import com.pelrerel.amiondroid.presentation.compose.StableEventFlow
import com.pelrerel.amiondroid.presentation.compose.asProducer
import com.pelrerel.amiondroid.presentation.compose.bases.Screen
import com.pelrerel.amiondroid.presentation.compose.modifiers.onShown
import com.pelrerel.amiondroid.presentation.compose.theme.colorBackground
import com.pelrerel.amiondroid.presentation.compose.theme.colorOnPrimary
import com.pelrerel.amiondroid.presentation.compose.theme.colorPrimary
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingStandard
import com.pelrerel.amiondroid.presentation.compose.theme.typography
import com.pelrerel.amiondroid.presentation.features.ftue.ActivityHelper
import com.pelrerel.amiondroid.presentation.features.ftue.FtueFlowState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.androidx.compose.inject

@Composable
fun WelcomePreview() {
    // Uses a StableEventFlow on the composition's coroutine scope and attaches no presenter, so
    // the layout can render without a navigator, Activity or Koin.
    WelcomeFtue(StableEventFlow(rememberCoroutineScope()))
}

@Composable
fun WelcomeFtueScreen(navigator: DestinationsNavigator, ftueFlowState: FtueFlowState) {
    val screen: Screen<WelcomeFtueUiEvent> = Screen.create(navigator)
    // The cast throws ClassCastException if the composition's context is not an Activity, such as
    // a wrapped context.
    val activity = LocalContext.current as Activity
    val activityHelper = ActivityHelper(activity)
    // Resolved lazily from Koin through the delegate; the first access happens in the present()
    // call below.
    val presenter: WelcomeFtuePresenter by inject()
    presenter.present(
        WelcomeFtuePresenter.Params(
            screen = screen,
            activityHelper = activityHelper,
            ftueFlowState = ftueFlowState
        )
    )

    // The layout sees only an EventProducer view of screen.events, so it can emit events but
    // cannot observe them.
    WelcomeFtue(events = screen.events.asProducer())

    // init() runs last, after the presenter has received the screen and the layout has been
    // composed against its events.
    screen.init()
}

@Composable
private fun WelcomeFtue(events: EventProducer<WelcomeFtueUiEvent>) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorBackground())
            .onShown(0) { events.emit(WelcomeFtueUiEvent.OnTrackScreen) },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = com.pelrerel.amiondroid.presentation.R.drawable.ic_calendar_today),
            contentDescription = "",
            modifier = Modifier
                .size(40.dp)
        )
        Text(
            text = stringResource(id = com.pelrerel.amiondroid.presentation.R.string.login_ftue_welcome_title),
            style = typography.h6,
            modifier = Modifier.padding(top = spacingLarge)
        )

        Text(
            text = stringResource(id = com.pelrerel.amiondroid.presentation.R.string.login_ftue_welcome_description),
            style = typography.body1,
            modifier = Modifier.padding(top = spacingStandard)
        )

        Button(
            modifier = Modifier.padding(top = 40.dp),
            onClick = { events.emit(WelcomeFtueUiEvent.OnGetStarted) },
            colors = ButtonDefaults
                .buttonColors(
                    backgroundColor = colorPrimary(),
                    contentColor = colorOnPrimary()
                )
        ) {
            Text(
                text = stringResource(
                    id = com.pelrerel.amiondroid.presentation.R.string.login_ftue_welcome_cta
                )
            )
        }
    }
}

/*
 * Shows the first-time-use screen where the user picks one of their accounts or chooses to add a
 * new login. SelectLoginScreen gets a presenter from Koin, builds a Screen from the navigator, and
 * calls present() with that Screen, the current Activity wrapped in ActivityHelper and the flow
 * state to get the UI model. The stateless SelectLogin composable draws that model and reports
 * taps as UiEvents through a producer made from the Screen's events. SelectLoginPreview draws the
 * same layout from a fixed three-account model instead. screen.init() runs only after the model
 * and content have been set up.
 */
package com.pelrerel.amiondroid.presentation.features.ftue.logins

import android.app.Activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.EventProducer
import com.pelrerel.amiondroid.presentation.compose.StableEventFlow
import com.pelrerel.amiondroid.presentation.compose.asProducer
import com.pelrerel.amiondroid.presentation.compose.bases.Screen
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.composables.AmionToolbar
import com.pelrerel.amiondroid.presentation.compose.theme.Typography
import com.pelrerel.amiondroid.presentation.compose.theme.colorOnSurface
import com.pelrerel.amiondroid.presentation.compose.theme.colorSecondaryVariant
import com.pelrerel.amiondroid.presentation.compose.theme.listItemHeightSmall
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.features.ftue.ActivityHelper
import com.pelrerel.amiondroid.presentation.features.ftue.FtueFlowState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import org.koin.androidx.compose.inject

/**
 * Draws only what is in the model and never handles a tap itself; each tap becomes an event sent
 * through the producer.
 */
@Composable
private fun SelectLogin(model: SelectLoginUiModel, producer: EventProducer<UiEvent>) {
    Column(modifier = Modifier.fillMaxSize()) {
        AmionToolbar(
            title = stringResource(R.string.login_ftue),
            showBackButton = false,
        )

        Text(
            text = stringResource(R.string.login_select_title),
            lineHeight = 24.sp,
            style = Typography.body1,
            modifier = Modifier
                .padding(horizontal = 28.dp, vertical = 12.dp)
                .alpha(.8f)
        )

        LazyColumn {
            // One row per account, in list order. A tap sends the account's username, not its
            // display name. Rows stay clickable whatever the enabled flag is; only the text color
            // changes.
            items(model.accounts) { account ->
                Box(
                    contentAlignment = Alignment.CenterStart,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(listItemHeightSmall)
                        .clickable { producer.emit(SelectLoginUiEvent.OnSelectLogin(account.username)) }
                ) {
                    Text(
                        text = account.name,
                        // Disabled accounts are shown in a muted color
                        color = if (account.enabled) colorOnSurface() else colorSecondaryVariant(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = Typography.body1,
                        modifier = Modifier
                            .padding(start = 78.dp, end = spacingLarge)
                    )
                }
            }

            // A single item added after all account rows, so the add-login row is always last and
            // still appears when the account list is empty.
            item {
                Divider(startIndent = 72.dp)
                // Tapping anywhere across the full-width row sends OnAddNewLogin, which carries no
                // account data.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { producer.emit(SelectLoginUiEvent.OnAddNewLogin) }
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_queue),
                        contentDescription = "",
                        modifier = Modifier.padding(spacingLarge)
                    )
                    Text(
                        text = stringResource(R.string.login_select_add),
                        style = Typography.body1,
                        modifier = Modifier
                            .padding(spacingLarge)
                    )
                }
                Divider(startIndent = 72.dp)
            }
        }
    }
}

/**
 * Uses a hard-coded model; the third account is disabled so the muted text color can be seen next
 * to enabled ones.
 */
@Composable
fun SelectLoginPreview() {
    // The scope is tied to this composable and is cancelled when it leaves the composition, which
    // also ends the StableEventFlow built on it.
    val scope = rememberCoroutineScope()
    SelectLogin(
        model = SelectLoginUiModel(
            accounts = listOf(
                SelectLoginUiModel.Account("account1", "Account 1", enabled = true),
                SelectLoginUiModel.Account("account2", "Account 2", enabled = true),
                SelectLoginUiModel.Account("account3", "Account 3 (Inactive)", enabled = false),
            )
        ),
        StableEventFlow(scope)
    )
}

@Composable
fun SelectLoginScreen(
    navigator: DestinationsNavigator,
    ftueFlowState: FtueFlowState
) {
    // The `by inject()` delegate looks up the presenter from Koin when it is first read, which
    // happens on the present() call below.
    val presenter: SelectLoginPresenter by inject()
    val screen = Screen.create(navigator)
    // The Context from LocalContext must itself be an Activity; any other Context type makes this
    // cast throw a ClassCastException.
    val activity = LocalContext.current as Activity
    val model =
        presenter.present(SelectLoginPresenter.Params(screen, ActivityHelper(activity), ftueFlowState))

    // The same Screen's events are used here as the producer, so taps reach the Screen that was
    // passed to the presenter.
    SelectLogin(model, screen.events.asProducer())

    // Called after present() and SelectLogin, so the presenter and event producer are already
    // linked to this Screen when init runs.
    screen.init()
}

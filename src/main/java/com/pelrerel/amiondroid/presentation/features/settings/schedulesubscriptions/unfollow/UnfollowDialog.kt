/*
 * Shows a confirmation dialog for unfollowing a staff member's schedule. The presenter comes from
 * Koin and gets the navigator plus the route arguments. The returned model supplies the title and
 * the event handler. Both buttons only forward cancel or unfollow events to that handler, so the
 * dialog itself does no navigation or data work.
 */
package com.pelrerel.amiondroid.presentation.features.settings.schedulesubscriptions.unfollow

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.composables.AlertDialogScaffold
import com.pelrerel.amiondroid.presentation.compose.composables.CancelButton
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.features.navigation.SettingsGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import org.koin.compose.koinInject

@SettingsGraph
@Composable
fun UnfollowDialog(
    navigator: DestinationsNavigator,
    accountUsername: String,
    staffId: Long,
    staffName: String,
) {
    val presenter = koinInject<UnfollowPresenter>()
    // This runs on every recomposition, building new Params from the current route arguments.
    val model = presenter.present(UnfollowPresenter.Params(navigator, accountUsername, staffId, staffName))

    AlertDialogScaffold(
        title = model.title,
        buttons = {
            CancelButton(onClick = { model.events.handle(UnfollowUiModel.Event.OnCancel) })
            TextButton(onClick = { model.events.handle(UnfollowUiModel.Event.OnUnfollow) }) {
                // The message text is fixed and does not use staffName, so only the model's title
                // can vary.
                Text(stringResource(R.string.schedules_unfollow_action))
            }
        },
        content = {
            Text(
                text = stringResource(R.string.schedules_unfollow_message),
                modifier = Modifier.padding(horizontal = spacingLarge),
            )
        }
    )
}

/*
 * Renders the account settings section from an AccountsUiModel and turns taps into events on the
 * model's handlers. AccountsView draws only the Data state. Accounts shows the current schedule
 * row first. When switching is enabled, it then adds a switch button, a schedules header and one
 * row per account. It always ends with an add button. Both buttons get their shared look from
 * ScheduleButton.
 */
package com.pelrerel.amiondroid.presentation.features.settings.account

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.modifiers.padding as spacingPadding
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.theme.spacingExtraLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingStandard
import com.pelrerel.amiondroid.presentation.compose.theme.typography
import com.pelrerel.amiondroid.presentation.features.settings.SettingsHeader
import com.pelrerel.amiondroid.presentation.features.settings.SettingsRow

@Composable
fun Accounts(uiModel: AccountsUiModel.Data) {
    SettingsHeader(stringResource(id = R.string.settings_current_schedule))
    // Tapping a row sends OnAccountDetails to that account's own events handler, not to the
    // model-level one the buttons use.
    SettingsRow(
        icon = painterResource(R.drawable.dox_schedule),
        label = uiModel.currentAccount.name,
        onClicked = { uiModel.currentAccount.events.handle(AccountsUiModel.Data.Account.Event.OnAccountDetails) }
    )
    // When showSwitchAccounts is false, only the current row and the add button appear. Both
    // branches end with AddButton, so adding an account is always offered.
    if (uiModel.showSwitchAccounts) {
        SwitchButton(uiModel = uiModel)
        SettingsHeader(stringResource(id = R.string.settings_schedules))
        uiModel.accounts.forEach { account ->
            SettingsRow(
                icon = painterResource(R.drawable.dox_schedule),
                label = account.name,
                onClicked = { account.events.handle(AccountsUiModel.Data.Account.Event.OnAccountDetails) }
            )
        }
        AddButton(uiModel)
    } else {
        AddButton(uiModel)
    }
}

@Composable
fun AccountsView(accountsUiModel: AccountsUiModel) {
    // Error and Loading draw nothing, so the section stays empty until a Data model arrives.
    when (accountsUiModel) {
        AccountsUiModel.Error -> {}
        AccountsUiModel.Loading -> {}
        is AccountsUiModel.Data -> Accounts(accountsUiModel)
    }
}

@Composable
private fun AddButton(uiModel: AccountsUiModel.Data) {
    Row {
        // The add button sends OnAddAccount to the model-level handler, which carries no account.
        ScheduleButton(
            label = stringResource(R.string.settings_add_account),
            icon = painterResource(R.drawable.dox_schedule_add),
            onClicked = {
                uiModel.events.handle(AccountsUiModel.Data.Event.OnAddAccount)
            }
        )
    }
}

@Composable
private fun ScheduleButton(
    label: String,
    icon: Painter,
    onClicked: () -> Unit
) {
    // Starts from the default button colors and overrides only the container color with the theme
    // primary.
    val colors = ButtonDefaults.buttonColors().copy(
        containerColor = amionColors.current.primary
    )
    Button(
        onClick = onClicked,
        modifier = Modifier
            .spacingPadding(top = spacingLarge, bottom = spacingExtraLarge)
            .fillMaxWidth(),
        colors = colors
    ) {
        // Icon and text are both tinted onPrimary to contrast with the primary container. The
        // label doubles as the icon's content description.
        Icon(
            painter = icon,
            contentDescription = label,
            tint = amionColors.current.onPrimary,
            modifier = Modifier
                .size(24.dp)
                .padding(end = spacingStandard)
        )
        Text(label, color = amionColors.current.onPrimary, style = typography.bodyLarge)
    }
}

@Composable
private fun SwitchButton(uiModel: AccountsUiModel.Data) {
    Row {
        // Sends OnSwitchAccount to the model-level handler, in the same way as the add button.
        ScheduleButton(
            label = stringResource(R.string.settings_switch_account),
            icon = painterResource(R.drawable.dox_arrows_switch),
            onClicked = {
                uiModel.events.handle(AccountsUiModel.Data.Event.OnSwitchAccount)
            }
        )
    }
}

/*
 * Shows a bottom sheet for picking a login account. The screen gets a
 * LoginAccountSelectorPresenter from the current Koin scope, passes it the navigator through
 * Params, and switches on the ui model it returns: Loading shows placeholder text, Data shows a
 * list of account names, and any other model leaves the sheet empty. Tapping a name sends
 * OnAccountSelected to that account's own events handler, so the screen itself never navigates.
 */
package com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.accountselector

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.composables.BottomSheetScaffold
import com.pelrerel.amiondroid.presentation.compose.composables.CenteredColumn
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.features.navigation.MyScheduleGraph
import com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.accountselector.LoginAccountSelectorPresenter.Params
import com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.accountselector.LoginAccountSelectorUiModel.Data
import com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.accountselector.LoginAccountSelectorUiModel.Loading
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.compose.currentKoinScope

@Composable
private fun LoginAccountSelector(
    modelData: Data,
) {
    LazyColumn(
        content = remember(modelData) {
            {
                // Rows have no key and are tracked by position; with three accounts, indices 0 to
                // 2 each read the account at that index.
                items(count = modelData.accounts.size) { index ->
                    val account = modelData.accounts[index]
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier,
                    ) {
                        Text(
                            text = account.name,
                            color = amionColors.current.textPrimary,
                            modifier = Modifier
                                .clickable { account.events.handle(Data.Account.Event.OnAccountSelected) }
                                .fillMaxWidth(1f)
                                .padding(horizontal = spacingLarge, vertical = spacingLarge)
                        )
                    }
                }
            }
        }
    )
}

@Composable
private fun LoginAccountSelectorLoading() {
    CenteredColumn {

        Text(
            text = "Loading...",
        )
    }
}

@MyScheduleGraph
@Composable
fun LoginAccountSelectorScreen(
    navigator: DestinationsNavigator
) {

    val scope = currentKoinScope()
    // Keyed on scope, so the presenter is resolved once per Koin scope instead of on every
    // recomposition.
    val presenter = remember(scope) {
        scope.get<LoginAccountSelectorPresenter>()
    }

    // Called on every recomposition; the model it returns picks the branch below.
    val modelData = presenter.present(
        Params(
            navigator = navigator
        )
    )


    BottomSheetScaffold(
        title = stringResource(R.string.my_schedule_empty_no_subscriptions_cta)
    ) {
        when (modelData) {
            Loading -> {
                LoginAccountSelectorLoading()
            }

            is Data -> {
                LoginAccountSelector(modelData = modelData)
            }

            else -> {}
        }
    }
}

/*
 * Builds the account selector's UI model inside composition by launching the login-accounts use
 * case and turning its outcome into either a loading state or a list of selectable accounts. Each
 * account carries its own event handler, so a selection navigates directly from the handler with
 * the navigator supplied in the params.
 */
package com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.accountselector

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.features.account.usecases.login.GetLoginAccountsUseCase
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.destinations.ClaimScheduleFtueScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.MyScheduleScreenDestination
import com.pelrerel.amiondroid.presentation.utils.navigation.navigateAndPopUpTo
import org.koin.core.annotation.Factory

@Factory
class LoginAccountSelectorPresenterImpl(
    private val getLoginAccountsUseCase: GetLoginAccountsUseCase,
) : LoginAccountSelectorPresenter {

    @Composable
    override fun present(params: LoginAccountSelectorPresenter.Params): LoginAccountSelectorUiModel {

        // The delegated state is null until the use case has produced an outcome, and reading it
        // here makes the presenter recompose once it arrives.
        val either by getLoginAccountsUseCase.launchUseCase()

        // No outcome yet means nothing to show, so Loading is returned early.
        val result = either ?: return LoginAccountSelectorUiModel.Loading

        // A failed outcome gives null from getOrNull and falls through to Loading as well, so
        // failures stay on the loading state. A successful but empty list still produces Data with
        // no accounts.
        val model = result
            .getOrNull()
            ?.map { item ->
                LoginAccountSelectorUiModel.Data.Account(
                    name = item.name,
                    events = EventHandler { event ->
                        when (event) {
                            LoginAccountSelectorUiModel.Data.Account.Event.OnAccountSelected -> {
                                // Opens the claim-schedule flow for the chosen account's username,
                                // with MyScheduleScreenDestination passed as the pop-up target.
                                params.navigator.navigateAndPopUpTo(
                                    ClaimScheduleFtueScreenDestination(item.username),
                                    MyScheduleScreenDestination,
                                )
                            }
                        }
                    },
                )
            }
            ?.let { LoginAccountSelectorUiModel.Data(it) }
            ?: LoginAccountSelectorUiModel.Loading

        return model
    }
}

/*
 * Builds the UI model for the no-claimed-schedule sheet from login accounts and routes the claim
 * event to a navigation target. present runs in composition and reads the account-loading state.
 * It returns Loading until user names are available, then returns Data. The handler in Data
 * chooses between the account selector and the claim flow by the number of names.
 */
package com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.noclaimedschedule

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.features.account.usecases.login.GetLoginAccountsUseCase
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.destinations.ClaimScheduleFtueScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.LoginAccountSelectorScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.MyScheduleScreenDestination
import com.pelrerel.amiondroid.presentation.utils.navigation.navigateAndPopUpTo
import com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.noclaimedschedule.NoClaimedSchedulePresenter.Params
import org.koin.core.annotation.Factory

@Factory(binds = [NoClaimedSchedulePresenter::class])
public class NoClaimedSchedulePresenterImpl(
    private val getLoginAccountsUseCase: GetLoginAccountsUseCase
) : NoClaimedSchedulePresenter {

    @Composable
    override fun present(params: Params): NoClaimedScheduleUiModel {
        val loginAccounts by getLoginAccountsUseCase.launchUseCase()

        // Falls back to the loaded login accounts when no user names were passed in
        val usernames = params.loginAccountUserNames ?: loginAccounts
            ?.getOrNull()
            ?.map { account -> account.username }
            ?: return NoClaimedScheduleUiModel.Loading

        // The handler is remembered on usernames and params. Params is a data class, so an equal
        // navigator and name list keep the same lambda.
        return NoClaimedScheduleUiModel.Data(EventHandler(handle = remember(usernames, params) {
            { event: NoClaimedScheduleUiModel.Data.Event ->
                when (event) {
                    is NoClaimedScheduleUiModel.Data.Event.OnClaimScheduleClicked -> {
                        // Example: names [a, b] go to the account selector with
                        // MyScheduleScreenDestination as the pop-up target, while names [a] open
                        // the claim screen for a. first() needs a non-empty list.
                        if (usernames.size > 1) {
                            params.navigator.navigateAndPopUpTo(LoginAccountSelectorScreenDestination, MyScheduleScreenDestination)
                        } else {
                            params.navigator.navigate(ClaimScheduleFtueScreenDestination(usernames.first()))
                        }
                    }
                }
            }
        }))
    }
}

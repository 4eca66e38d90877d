/*
 * Turns the account subscriptions into a login-selection model and reacts to screen events.
 * present loads subscriptions through a use case and sorts them case-insensitively by name. It
 * keeps them in updated state so the event handlers read the latest list. Selecting a username
 * looks up the account and passes it to selectLogin, which acts only on active accounts: it sets
 * the current login account, then picks the next FTUE step and navigates. Adding a new login
 * navigates straight to the LOGIN step.
 */
package com.pelrerel.amiondroid.presentation.features.ftue.logins

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.features.account.entities.AccountDataModel
import com.pelrerel.amiondroid.domain.features.account.usecases.GetAccountSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.SetCurrentLoginAccountUseCase
import com.pelrerel.amiondroid.domain.features.ftue.entities.FtueStep
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.features.ftue.FtueFlowState
import org.koin.core.annotation.Factory
import java.util.Locale

@Factory
class SelectLoginPresenterImpl(
    private val resourceFetcher: ResourceFetcher,
    private val getAccountSubscriptionsUseCase: GetAccountSubscriptionsUseCase,
    private val setCurrentLoginAccountUseCase: SetCurrentLoginAccountUseCase,
) : SelectLoginPresenter {
    private suspend fun selectLogin(
        toSelectAccount: AccountDataModel,
        params: SelectLoginPresenter.Params,
    ) {
        // Inactive accounts are ignored here; the model also shows them as disabled.
        if (toSelectAccount.isActive()) {
            setCurrentLoginAccountUseCase(
                SetCurrentLoginAccountUseCase.Params(
                    userName = toSelectAccount.username,
                )
            )
            // Departments take precedence over groups. For example, 0 departments and 2 groups
            // gives GROUP, while 0 departments and 1 group gives YOUR_SCHEDULE.
            val nextStep =
                if (toSelectAccount.departmentsCount > 0) {
                    FtueStep.DEPARTMENT
                } else if (toSelectAccount.groupsCount > 1) {
                    FtueStep.GROUP
                } else {
                    FtueStep.YOUR_SCHEDULE
                }
            params.ftueFlowState.navigate(
                screenNavigator = params.screen.navigator,
                activityHelper = params.activityHelper,
                nextStep = nextStep,
                usernameToUpdate = toSelectAccount.username,
            )
        }
    }

    @Composable
    override fun present(params: SelectLoginPresenter.Params): SelectLoginUiModel {
        val result = launchUseCase(
            useCase = getAccountSubscriptionsUseCase
        ).value
        // Accounts sorted by name; empty while loading or on failure
        val accountsValueState = rememberUpdatedState(
            result?.getOrNull()?.sortedBy { account -> account.name.lowercase(Locale.ROOT) }
                ?: emptyList()
        )
        params.screen.events.collect {
            when (it) {
                is SelectLoginUiEvent.OnSelectLogin -> {
                    // An unknown username is silently ignored, including one sent while the list
                    // is still empty.
                    accountsValueState.value.firstOrNull { account ->
                        account.username == it.accountUsername
                    }?.let { account ->
                        selectLogin(
                            toSelectAccount = account,
                            params = params,
                        )
                    }
                }

                is SelectLoginUiEvent.OnAddNewLogin -> {
                    // No account is involved, so usernameToUpdate is not passed.
                    params.ftueFlowState.navigate(
                        screenNavigator = params.screen.navigator,
                        activityHelper = params.activityHelper,
                        nextStep = FtueStep.LOGIN,
                    )
                }

                else -> Unit
            }
        }
        return SelectLoginUiModel(
            accountsValueState.value.map {
                SelectLoginUiModel.Account(
                    username = it.username,
                    name = if (it.isActive()) {
                        it.name
                    } else {
                        resourceFetcher.getString(R.string.inactive_account, it.name)
                    },
                    enabled = it.isActive(),
                )
            }
        )
    }
}

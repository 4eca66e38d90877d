/*
 * Builds the login-selection onboarding screen's UI model from three use cases and the navigator
 * passed in params. It returns Loading until both the configuration list and the draft
 * configuration have a successful value. After that it picks Switch when configurations exist, or
 * Welcome, which also carries the exit-warning dialog model. In both variants, tapping an active
 * account applies that login to the draft, asks for the next step and navigates to it, while the
 * add-login event navigates to AddNewLoginFtueScreenDestination. parseAccounts turns the sorted
 * accounts into rows that route taps back to that selection handler.
 */
package com.pelrerel.amiondroid.presentation.features.configuration.onboarding.logins

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.features.account.entities.AccountDataModel
import com.pelrerel.amiondroid.domain.features.account.usecases.login.GetLoginAccountsUseCase
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetAllConfigurationsUseCase
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetDraftConfigurationNextStepUseCase
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetDraftConfigurationUseCase
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.destinations.AddNewLoginFtueScreenDestination
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.logins.warning.ExitWarningDialogPresenter
import com.pelrerel.amiondroid.presentation.features.navigation.toWrapper
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

/**
 * Koin's Factory annotation gives each injection a fresh presenter instead of a shared singleton.
 */
@Factory
internal class SelectLoginFtuePresenterImpl(
    private val exitWarningDialogPresenter: ExitWarningDialogPresenter,
    private val resourceFetcher: ResourceFetcher,
    private val getLoginAccountsUseCase: GetLoginAccountsUseCase,
    private val getDraftConfigurationUseCase: GetDraftConfigurationUseCase,
    private val getDraftConfigurationNextStepUseCase: GetDraftConfigurationNextStepUseCase,
    private val getConfigurationsUseCase: GetAllConfigurationsUseCase,
) : SelectLoginFtuePresenter {
    @Composable
    override fun present(params: SelectLoginFtuePresenter.Params): SelectLoginFtueUiModel {
        // The scope is tied to the composition, so a next-step lookup still running is cancelled
        // when this screen leaves composition.
        val coroutineScope = rememberCoroutineScope()
        // A null here covers both a use case that has not emitted yet and a failed result, and
        // both show Loading. Because of the early return, the later use cases are not launched on
        // that recomposition.
        val accountSubscriptions = getConfigurationsUseCase.launchUseCase().value?.getOrNull() ?: return SelectLoginFtueUiModel.Loading
        // An existing configuration means onboarding was already completed once
        val isOnboardingOver = !accountSubscriptions.isEmpty()
        val draftConfiguration = getDraftConfigurationUseCase.launchUseCase().value?.getOrNull() ?: return SelectLoginFtueUiModel.Loading
        // Unlike the two values above, a pending or failed account list becomes an empty list, not
        // Loading. Sorting on the lowercased name puts "alice", "Bob", "carl" in that order, where
        // a plain sort would put "Bob" first.
        val listAccounts = getLoginAccountsUseCase.launchUseCase().value?.getOrNull()?.sortedBy { it.name.lowercase() }.orEmpty()
        return if (isOnboardingOver) {
            // Inactive accounts are ignored here even if their row still sends a select event.
            val onSelectAccount: (AccountDataModel) -> Unit = { account ->
                if (account.isActive()) {
                    coroutineScope.launch {
                        // The draft used is the one captured when this composition ran, with this
                        // account applied through updateLogin.
                        val nextStep = getDraftConfigurationNextStepUseCase(draftConfiguration.updateLogin(account)).getOrNull()
                        // A failed or empty next-step result leaves the user on this screen with
                        // no message.
                        if (nextStep != null) {
                            params.navigator.toWrapper().navigateToStep(step = nextStep)
                        }
                    }
                }
            }
            SelectLoginFtueUiModel.Switch(
                accounts = parseAccounts(
                    accountSubscriptions = listAccounts,
                    onSelected = onSelectAccount
                ),
                events = EventHandler(
                    handle = { event ->
                        when (event) {
                            SelectLoginFtueUiModel.Event.OnAddNewLogin -> params.navigator.navigate(AddNewLoginFtueScreenDestination)
                        }
                    }
                )
            )
        } else {
            // The exit-warning dialog is presented only on the Welcome path, so it exists only
            // before any configuration does.
            val exitDialog = exitWarningDialogPresenter.present(
                ExitWarningDialogPresenter.Params(
                    params.navigator,
                    params.context,
                    false,
                )
            )
            // This handler matches the Switch branch's one, so a change to selection must be made
            // in both places.
            val onSelectAccount: (AccountDataModel) -> Unit = { account ->
                if (account.isActive()) {
                    coroutineScope.launch {
                        val nextStep = getDraftConfigurationNextStepUseCase(draftConfiguration.updateLogin(account)).getOrNull()
                        if (nextStep != null) {
                            params.navigator.toWrapper().navigateToStep(step = nextStep)
                        }
                    }
                }
            }
            SelectLoginFtueUiModel.Welcome(
                exitWarningUiModel = exitDialog,
                accounts = parseAccounts(
                    accountSubscriptions = listAccounts,
                    onSelected = onSelectAccount
                ),
                events = EventHandler(
                    handle = { event ->
                        when (event) {
                            SelectLoginFtueUiModel.Event.OnAddNewLogin -> params.navigator.navigate(AddNewLoginFtueScreenDestination)
                        }
                    }
                )
            )
        }
    }

    /**
     * Emits one row per account, in input order, with each row's handler bound to its own account.
     */
    private fun parseAccounts(
        accountSubscriptions: List<AccountDataModel>,
        onSelected: (account: AccountDataModel) -> Unit
    ): List<SelectLoginFtueUiModel.Account> {
        val list = ArrayList<SelectLoginFtueUiModel.Account>(accountSubscriptions.size)
        for (account in accountSubscriptions) {
            list.add(
                SelectLoginFtueUiModel.Account(
                    name = if (account.isActive()) {
                        account.name
                    } else {
                        // Inactive accounts get their name formatted into the inactive_account
                        // string, and enabled below marks them as not selectable.
                        resourceFetcher.getString(R.string.inactive_account, account.name)
                    },
                    enabled = account.isActive(),
                    events = EventHandler(
                        handle = { event ->
                            when (event) {
                                is SelectLoginFtueUiModel.Account.Event.OnSelectLogin -> onSelected(account)
                            }
                        }
                    )
                )
            )
        }
        return list
    }
}

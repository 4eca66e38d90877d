/*
 * Builds the account settings screen model during composition from two observed streams: the
 * stored login accounts and the current configuration. The result stays Loading until the
 * configuration has loaded successfully and at least one account is known. If the configuration
 * stream reports an invalid configuration for an authenticated user, a one-shot effect sends the
 * navigator to that draft's next setup step. Account rows and screen events capture
 * params.navigator; they open an account's subscriptions or start a draft setup flow for adding or
 * switching logins, with Settings as the place to return to.
 */
package com.pelrerel.amiondroid.presentation.features.settings.account

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import com.pelrerel.amiondroid.domain.bases.errorOrNull
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.features.account.usecases.login.ObserveLoginAccountsUseCase
import com.pelrerel.amiondroid.domain.features.configuration.entities.ConfigurationDataModel
import com.pelrerel.amiondroid.domain.features.configuration.entities.DraftConfigurationDataModel
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetDraftConfigurationNextStepUseCase
import com.pelrerel.amiondroid.domain.features.configuration.usecases.ObserveCurrentConfigurationUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.IsAuthenticatedUseCase
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.destinations.ScheduleSubscriptionsScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.SettingsScreenDestination
import com.pelrerel.amiondroid.presentation.features.navigation.toWrapper
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

/**
 * Registered with Koin as a factory, so each injection gets a new instance; everything that
 * changes between calls lives in composition, not in fields.
 */
@Factory
internal class AccountsPresenterImpl(
    private val observeLoginAccountsUseCase: ObserveLoginAccountsUseCase,
    private val observeCurrentConfigurationUseCase: ObserveCurrentConfigurationUseCase,
    val getDraftConfigurationNextStepUseCase: GetDraftConfigurationNextStepUseCase,
    private val isAuthenticatedUseCase: IsAuthenticatedUseCase
) : AccountsPresenter {
    @Composable
    override fun present(
        params: AccountsPresenter.Params,
    ): AccountsUiModel {
        // Coroutines started from the event handlers below run in this scope, which is cancelled
        // when present leaves composition.
        val scope = rememberCoroutineScope()

        // A null value here is treated as not yet loaded and, through the null checks below, ends
        // in Loading.
        val loginAccounts by observeLoginAccountsUseCase.launchUseCase()

        // A failed result becomes an empty list, which also yields Loading at the end. Rows are
        // ordered by name, so names "b", "a" render as "a", "b".
        val accounts =
            loginAccounts
                ?.getOrDefault(emptyList())
                ?.sortedBy { it.name }
                ?.map { account ->
                    AccountsUiModel.Data.Account(
                        name = account.name,
                        events =
                            EventHandler { event ->
                                when (event) {
                                    // Each row's handler captures its own account, so tapping a
                                    // row opens subscriptions for that row's username and name.
                                    AccountsUiModel.Data.Account.Event.OnAccountDetails -> {
                                        params.navigator.navigate(
                                            ScheduleSubscriptionsScreenDestination(
                                                accountUsername = account.username,
                                                accountName = account.name,
                                            ),
                                        )
                                    }
                                }
                            },
                    )
                }

        val configuration by observeCurrentConfigurationUseCase.launchUseCase()

        val currentConfiguration =
            configuration?.let { result ->
                result.errorOrNull()?.let {
                    // Only a signed-in user's invalid configuration has a draft that leads to the next setup
                    // step; signing out clears the stored setup while this screen is still composed (an invalid
                    // configuration, or a draft lookup failing unauthorized), and the router shows sign-in
                    LaunchedEffect(Unit) {
                        // Any error other than InvalidConfig leaves the screen on Loading and
                        // navigates nowhere.
                        val configDraft = it as? ObserveCurrentConfigurationUseCase.InvalidConfig ?: return@LaunchedEffect
                        // A failure of the authentication check is thrown inside the effect rather
                        // than treated as signed out.
                        if (!isAuthenticatedUseCase().getOrThrow()) return@LaunchedEffect

                        // Setting exitTo to the Settings route makes the setup flow come back to
                        // Settings when it finishes.
                        val modifiedDraft =
                            configDraft.draft.copy(
                                exitTo = SettingsScreenDestination.route,
                            )

                        val nextStep =
                            getDraftConfigurationNextStepUseCase(
                                params = modifiedDraft,
                            ).getOrNull()

                        // With no next step (lookup failed or returned nothing), the screen stays
                        // on Loading.
                        if (nextStep != null) {
                            params.navigator.toWrapper().navigateToStep(nextStep)
                        }
                    }

                    // Every error returns Loading. The effect is keyed on Unit, so it runs once
                    // for as long as this branch stays in composition, not on each recomposition.
                    return AccountsUiModel.Loading
                }
                // Reached only on success; a configuration that has not arrived yet returns
                // Loading through the elvis.
                result.getOrThrow()
            } ?: return AccountsUiModel.Loading

        // A successful configuration is expected to carry a login; a null login throws here.
        val currentAccount =
            currentConfiguration.login!!.let {
                AccountsUiModel.Data.Account(
                    name = it.name,
                    events =
                        EventHandler { event ->
                            when (event) {
                                AccountsUiModel.Data.Account.Event.OnAccountDetails -> {
                                    params.navigator.navigate(
                                        ScheduleSubscriptionsScreenDestination(
                                            accountUsername = it.username,
                                            accountName = it.name,
                                        ),
                                    )
                                }
                            }
                        },
                )
            }

        // Even with a loaded configuration, an empty or missing account list shows Loading.
        return if (accounts.isNullOrEmpty()) {
            AccountsUiModel.Loading
        } else {
            // The switch option appears only with two or more accounts: one account gives false,
            // two give true.
            AccountsUiModel.Data(
                currentAccount = currentAccount,
                showSwitchAccounts =
                    accounts.size > 1,
                accounts = accounts,
                events =
                    EventHandler { event ->
                        when (event) {
                            // Adding starts a draft from an empty configuration with the
                            // ADDING_NEW_LOGIN rules and returns to Settings; if no step comes
                            // back, nothing happens.
                            AccountsUiModel.Data.Event.OnAddAccount -> {
                                scope.launch {
                                    getDraftConfigurationNextStepUseCase(
                                        DraftConfigurationDataModel(
                                            config = ConfigurationDataModel(),
                                            exitTo = SettingsScreenDestination.route,
                                            rules = DraftConfigurationDataModel.ADDING_NEW_LOGIN,
                                        ),
                                    ).getOrNull().let { step ->
                                        step?.let {
                                            params.navigator.toWrapper().navigateToStep(it)
                                        }
                                    }
                                }
                            }

                            // Switching builds the same empty draft but passes no rules, so the
                            // draft model's default rules apply.
                            AccountsUiModel.Data.Event.OnSwitchAccount -> {
                                scope.launch {
                                    getDraftConfigurationNextStepUseCase(
                                        DraftConfigurationDataModel(
                                            config = ConfigurationDataModel(),
                                            exitTo = SettingsScreenDestination.route,
                                        ),
                                    ).getOrNull().let { step ->
                                        step?.let {
                                            params.navigator.toWrapper().navigateToStep(it)
                                        }
                                    }
                                }
                            }
                        }
                    },
            )
        }
    }
}

/*
 * Drives the schedule-claim screen that lets a signed-in user find their own staff entry and
 * subscribe to its schedule, either during first-run setup or as a standalone screen. The
 * composable presenter first resolves the login account, then chains the search toolbar,
 * department selector and staff search results presenters, so typed input and the selected
 * department feed the results list. Picking a result posts an owned subscription and then
 * navigates away, while skipping during setup asks for the next configuration step. The draft
 * configuration and login account are shared Compose state that both the loading step and the
 * event handlers read.
 */
package com.pelrerel.amiondroid.presentation.features.configuration.onboarding.schedules.claim

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.features.account.entities.AccountDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.ScheduleSubscriptionPost
import com.pelrerel.amiondroid.domain.features.account.usecases.login.GetLoginAccountsUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.schedules.AddScheduleSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.configuration.entities.DraftConfigurationDataModel
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetDraftConfigurationNextStepUseCase
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetDraftConfigurationUseCase
import com.pelrerel.amiondroid.domain.utils.AppScope
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.utils.highlightText
import com.pelrerel.amiondroid.presentation.destinations.SettingsScreenDestination
import com.pelrerel.amiondroid.presentation.features.navigation.toWrapper
import com.pelrerel.amiondroid.presentation.features.staffSearch.StaffSearchResultUiModel
import com.pelrerel.amiondroid.presentation.features.staffSearch.StaffSearchResultsPresenter
import com.pelrerel.amiondroid.presentation.features.staffSearch.departmentSelector.DepartmentSelectorPresenter
import com.pelrerel.amiondroid.presentation.features.staffSearch.departmentSelector.DepartmentSelectorUiModel
import com.pelrerel.amiondroid.presentation.features.staffSearch.toolbar.SearchToolbarPresenter
import com.pelrerel.amiondroid.tracker.analytics.AnalyticsNames
import com.pelrerel.amiondroid.tracker.analytics.Product
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

/**
 * Created fresh per injection through Koin; it keeps no state of its own outside the state
 * remembered in present.
 */
@Factory
class ClaimScheduleFtuePresenterImpl internal constructor(
    private val appScope: AppScope,
    private val resourceFetcher: ResourceFetcher,
    private val searchToolbarPresenter: SearchToolbarPresenter,
    private val departmentSelectorPresenter: DepartmentSelectorPresenter,
    private val staffSearchResultsPresenter: StaffSearchResultsPresenter,
    private val getLoginAccountsUseCase: GetLoginAccountsUseCase,
    private val getDraftConfigurationUseCase: GetDraftConfigurationUseCase,
    private val getDraftConfigurationNextStepUseCase: GetDraftConfigurationNextStepUseCase,
    private val addScheduleSubscriptionsUseCase: AddScheduleSubscriptionsUseCase,
) : ClaimScheduleFtuePresenter {
    @Composable
    override fun present(params: ClaimScheduleFtuePresenter.Params): ClaimScheduleFtueUiModel {
        // Coroutines launched here, such as the skip step, are cancelled when this composable
        // leaves composition.
        val scope = rememberCoroutineScope()

        // Both stay null until the LaunchedEffect below fills them; a null draft configuration
        // afterwards means the standalone path or a failed draft load.
        val loginAccount = remember { mutableStateOf<AccountDataModel?>(null) }
        val currentDraftConfiguration = remember { mutableStateOf<DraftConfigurationDataModel?>(null) }
        val loginUsername = params.loginUsername
        // Keyed on Unit, so the account is resolved once per entry into composition. With no
        // username, the account comes from the draft configuration's login. Otherwise it is looked
        // up by exact username match.
        LaunchedEffect(Unit) {
            if (params.loginUsername.isNullOrEmpty()) {
                currentDraftConfiguration.value = getDraftConfigurationUseCase()
                    .getOrNull()
                    ?.also {
                        loginAccount.value = it.config.login
                    }
            } else {
                // If the accounts call fails or no username matches, this stays null and the
                // screen keeps returning Loading.
                loginAccount.value = getLoginAccountsUseCase()
                    .getOrNull()
                    ?.find { it.username == params.loginUsername }
            }
        }

        // Until an account exists, none of the child presenters are called and only Loading is
        // emitted.
        val currentAccount = loginAccount.value ?: return ClaimScheduleFtueUiModel.Loading

        val toolbar = searchToolbarPresenter.present(
            SearchToolbarPresenter.Params(
                navigator = params.navigator,
                title = resourceFetcher.getString(R.string.your_schedule_ftue_title),
                hint = resourceFetcher.getString(R.string.your_schedule_ftue_hint),
            ),
        )

        // The pre-selected department comes only from the draft configuration, so it is null on
        // the standalone path.
        val selector = departmentSelectorPresenter.present(
            DepartmentSelectorPresenter.Params(
                navigator = params.navigator,
                login = currentAccount,
                preSelectedDepartmentUsername = currentDraftConfiguration.value?.config?.department?.username,
            ),
        )

        // Results are filtered by department only when the selector reports the Required state.
        // For any other selector state the filter is null.
        val searchResults = staffSearchResultsPresenter.present(
            StaffSearchResultsPresenter.Params(
                navigator = params.navigator,
                login = currentAccount,
                selectedDepartmentUsername = (selector as? DepartmentSelectorUiModel.Required)?.currentSelectedDepartmentUsername,
                input = toolbar.input(),
                staffResultProvider = { staffDataModel ->
                    StaffSearchResultUiModel.ClaimScheduleResult(
                        id = staffDataModel.id,
                        name = highlightText(staffDataModel.name, toolbar.input()),
                        role = staffDataModel.staffType,
                        eventHandler = EventHandler {
                            when (it) {
                                StaffSearchResultUiModel.ClaimScheduleResult.Event.OnSelect -> {
                                    // The confirmation snackbar is shown before the claim request
                                    // runs, so it does not reflect whether the claim succeeded.
                                    params.appSnackbarHostState.showSnackbar(
                                        message = resourceFetcher.getString(
                                            R.string.your_schedule_on_claim_confirm,
                                            staffDataModel.name,
                                        ),
                                    )

                                    // Launched in the app-wide scope rather than the composition
                                    // scope, so the request and the follow-up navigation are not
                                    // cancelled with this screen.
                                    appScope.launch {
                                        // The account is read from state at tap time, and a single
                                        // owned subscription is posted for the chosen staff id.
                                        val result = addScheduleSubscriptionsUseCase(
                                            AddScheduleSubscriptionsUseCase.Params(
                                                subscriptions = listOf(
                                                    ScheduleSubscriptionPost(
                                                        accountUsername = loginAccount.value!!.username,
                                                        staffId = staffDataModel.id,
                                                        own = true,
                                                    ),
                                                ),
                                            ),
                                        )
                                        // A failed claim stays on this screen, so the user can
                                        // pick the schedule again.
                                        if (result.isError()) return@launch

                                        // Without a draft configuration, one screen is popped.
                                        // During setup, the back stack is popped to the settings
                                        // destination, which stays on the stack and keeps no saved
                                        // state.
                                        if (currentDraftConfiguration.value == null) {
                                            params.navigator.popBackStack()
                                        } else {
                                            params.navigator.popBackStack(SettingsScreenDestination, false, false)
                                        }
                                    }
                                }
                            }
                        },
                    )
                },
            ),
        )

        // The variant depends only on whether a username was passed in. An empty string counts the
        // same as null.
        if (loginUsername.isNullOrEmpty()) {
            return ClaimScheduleFtueUiModel.Ftue(
                toolbarUiModel = toolbar,
                searchResultsUiModel = searchResults,
                eventHandler = EventHandler {
                    when (it) {
                        is ClaimScheduleFtueUiModel.Ftue.Event.OnSkip -> {
                            // Skip does nothing until the draft configuration has loaded.
                            currentDraftConfiguration.value?.let { config ->
                                scope.launch {
                                    // The next step is computed from a copy marked as having shown
                                    // the claim screen, so the step logic moves past it. The
                                    // stored draft state is left unchanged.
                                    val result = getDraftConfigurationNextStepUseCase(
                                        config.copy(hasShownClaim = true),
                                    )

                                    // A failed next-step lookup leaves the user on this screen.
                                    result.getOrNull()
                                        ?.run {
                                            params.navigator.toWrapper().navigateToStep(this)
                                        }
                                }
                            }
                        }

                        is ClaimScheduleFtueUiModel.Event.OnTrackScreen -> {
                            // Both variants report the same product and screen name.
                            params.analytics
                                .trackScreen(
                                    product = Product.WHOS_ON,
                                    screen = AnalyticsNames.setup_self_schedule,
                                )
                        }
                    }
                },
            )
        } else {
            // Only the standalone variant exposes the department selector. The Ftue variant still
            // uses the selector's pre-selection to filter results but does not show it.
            return ClaimScheduleFtueUiModel.StandAlone(
                toolbarUiModel = toolbar,
                departmentSelectorUiModel = selector,
                searchResultsUiModel = searchResults,
                eventHandler = EventHandler {
                    // This branch must be exhaustive over the event type, so the Ftue-only skip
                    // event is listed and ignored.
                    when (it) {
                        is ClaimScheduleFtueUiModel.Event.OnTrackScreen -> {
                            params.analytics
                                .trackScreen(
                                    product = Product.WHOS_ON,
                                    screen = AnalyticsNames.setup_self_schedule,
                                )
                        }
                        // Skip is only offered in the Ftue variant.
                        is ClaimScheduleFtueUiModel.Ftue.Event.OnSkip -> {}
                    }
                },
            )
        }
    }
}

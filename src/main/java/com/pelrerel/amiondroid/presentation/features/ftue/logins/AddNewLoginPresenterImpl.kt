/*
 * Drives the first-run add-login screen as a Compose presenter. It keeps the input, Next-button
 * and error state in remembered state, handles UI events collected from the screen, and builds a
 * fresh AddNewLoginUiModel on each recomposition. A login attempt calls the add-subscription use
 * case. On success it sets the current login account and hands navigation to the FTUE flow state,
 * with a step chosen from the account's counts. On failure it maps the error to a message string,
 * and for an inactive account it removes the subscription again. The toolbar back button pops the
 * back stack.
 */
package com.pelrerel.amiondroid.presentation.features.ftue.logins

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.AccountDataModel
import com.pelrerel.amiondroid.domain.features.account.usecases.AddAccountSubscriptionUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.DeleteAccountSubscriptionUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.SetCurrentLoginAccountUseCase
import com.pelrerel.amiondroid.domain.features.ftue.entities.FtueStep
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.compose.composables.onToolbarBack
import com.pelrerel.amiondroid.presentation.features.ftue.popBackStack
import com.pelrerel.amiondroid.tracker.analytics.AnalyticsNames
import com.pelrerel.amiondroid.tracker.analytics.Product

import org.koin.core.annotation.Factory

@Factory
internal class AddNewLoginPresenterImpl constructor(
    private val resourceFetcher: ResourceFetcher,
    private val addAccountSubscriptionUseCase: AddAccountSubscriptionUseCase,
    private val setCurrentLoginAccountUseCase: SetCurrentLoginAccountUseCase,
    private val deleteAccountSubscriptionUseCase: DeleteAccountSubscriptionUseCase,
) : AddNewLoginPresenter {

    /**
     * Maps a failed add to the message shown under the input; any failure other than the two known
     * ones gives an empty string.
     */
    private suspend fun handleError(loginInput: String, failure: Failure): String {
        return when (failure) {
            AddAccountSubscriptionUseCase.AddAccountSubscriptionFailure -> {
                resourceFetcher.getString(R.string.error_login_ftue_not_found)
            }

            AddAccountSubscriptionUseCase.AccountInactiveFailure -> {
                // an inactive account's subscription is removed again
                deleteAccountSubscriptionUseCase(
                    DeleteAccountSubscriptionUseCase.Params(
                        loginInput = loginInput,
                    )
                )
                resourceFetcher.getString(R.string.error_login_ftue_inactive)
            }

            else -> ""
        }
    }

    /**
     * Sets the returned username as the current login and only then navigates; the same username
     * is passed on as loginParams.
     */
    private suspend fun handleLoginSuccess(
        params: AddNewLoginPresenter.Params,
        accountDataModel: AccountDataModel,
    ) {
        val setCurrentLoginParams = SetCurrentLoginAccountUseCase.Params(
            loginName = accountDataModel.username
        )
        setCurrentLoginAccountUseCase(setCurrentLoginParams)

        // Departments take priority over groups: departmentsCount 2 with groupsCount 5 gives
        // DEPARTMENT, 0 and 2 gives GROUP, and 0 and 1 gives YOUR_SCHEDULE.
        val nextStep = when {
            accountDataModel.departmentsCount > 0 -> FtueStep.DEPARTMENT
            accountDataModel.groupsCount > 1 -> FtueStep.GROUP
            else -> FtueStep.YOUR_SCHEDULE
        }

        params.ftueFlowState.navigate(
            navigator = params.screen.navigator,
            activityHelper = params.activityHelper,
            step = nextStep,
            loginParams = accountDataModel.username
        )
    }

    @Composable
    override fun present(params: AddNewLoginPresenter.Params): AddNewLoginUiModel {

        // handle toolbar back button
        params.screen.events.onToolbarBack {
            popBackStack(
                navigator = params.screen.navigator,
                activityHelper = params.activityHelper
            )
        }

        // Remembered so the values survive recomposition; the event handlers below write them, and
        // the model at the end reads them.
        val enableNext = remember { mutableStateOf(false) }
        val showError = remember { mutableStateOf(false) }
        val errorText = remember { mutableStateOf("") }
        val loginInput = remember { mutableStateOf("") }

        suspend fun handleOnTryLoginUiEvent() {
            // Next is disabled while the request runs and is enabled again only by an input change
            // event, not by the result.
            enableNext.value = false
            val either = addAccountSubscriptionUseCase(
                params = AddAccountSubscriptionUseCase.Params(
                    loginInput = loginInput.value
                )
            )

            when (either) {
                is Either.Success -> {
                    handleLoginSuccess(
                        params = params,
                        accountDataModel = either.value
                    )
                }

                is Either.Error -> {
                    showError.value = true
                    // Gets the current input because the inactive case deletes the subscription
                    // for that login.
                    errorText.value = handleError(
                        loginInput = loginInput.value,
                        failure = either.value
                    )
                }
            }
        }

        fun handleOnLoginInputChangeUiEvent(uiEvent: AddNewLoginUiEvent.OnLoginInputChange) {
            loginInput.value = uiEvent.loginInput
            // Whitespace-only input keeps Next disabled, and any edit also clears an error that is
            // showing.
            enableNext.value = loginInput.value.isNotBlank()
            showError.value = false
            errorText.value = ""
        }

        // handle presenter UI events
        params.screen.events.collect { uiEvent ->
            when (uiEvent) {
                AddNewLoginUiEvent.OnTryLogin -> handleOnTryLoginUiEvent()
                is AddNewLoginUiEvent.OnLoginInputChange -> handleOnLoginInputChangeUiEvent(uiEvent)
                is AddNewLoginUiEvent.OnTrackScreen -> {
                    // Screen tracking fires only when an OnTrackScreen event arrives, not on each
                    // recomposition.
                    params.screen.analytics.trackScreen(
                        product = Product.WHOS_ON,
                        screenName = AnalyticsNames.setup_amion_login
                    )
                }
            }
        }

        // Built from the current state values, so each state write above yields a new model on the
        // next recomposition.
        return AddNewLoginUiModel(
            loginInput = loginInput.value,
            enableNext = enableNext.value,
            showError = showError.value,
            errorText = errorText.value,
        )
    }
}

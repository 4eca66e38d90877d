/*
 * Builds the UI model for the onboarding screen where a user adds a login account, driven by three
 * use-case results collected during composition: the current configuration, the stored login
 * accounts and the draft configuration. It returns Loading until the current configuration and the
 * draft are available. After that it returns Welcome when there are no accounts and Add otherwise,
 * and both wrap the same input data and exit-warning model. Remembered Compose state holds the
 * input and is changed by the event handler. Submitting checks for duplicates and calls the add
 * use case; success moves the draft to its next step through the navigator, and failures become
 * error text via handleError.
 */
package com.pelrerel.amiondroid.presentation.features.configuration.onboarding.logins

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.errorOrNull
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.usecases.login.AddLoginAccountUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.login.DeleteLoginAccountUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.login.GetLoginAccountsUseCase
import com.pelrerel.amiondroid.domain.features.configuration.entities.DraftConfigurationDataModel
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetAllConfigurationsUseCase
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetCurrentConfigurationUseCase
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetDraftConfigurationNextStepUseCase
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetDraftConfigurationUseCase
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.logins.warning.ExitWarningDialogPresenter
import com.pelrerel.amiondroid.presentation.features.navigation.toWrapper
import com.pelrerel.amiondroid.tracker.analytics.AnalyticsNames
import com.pelrerel.amiondroid.tracker.analytics.Product
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

/**
 * Registered with Koin as a factory, so each injection receives a new presenter instance.
 */
@Factory
internal class AddNewLoginFtuePresenterImpl(
    private val exitWarningDialogPresenter: ExitWarningDialogPresenter,
    private val resourceFetcher: ResourceFetcher,
    private val addLoginAccountUseCase: AddLoginAccountUseCase,
    private val getLoginAccountsUseCase: GetLoginAccountsUseCase,
    private val deleteLoginAccountUseCase: DeleteLoginAccountUseCase,
    private val getDraftConfigurationUseCase: GetDraftConfigurationUseCase,
    private val getDraftConfigurationNextStepUseCase: GetDraftConfigurationNextStepUseCase,
    private val getCurrentConfigurationUseCase: GetCurrentConfigurationUseCase,
    private val getAllConfigurationsUseCase: GetAllConfigurationsUseCase
) : AddNewLoginFtuePresenter {
    /**
     * Runs again on every recomposition; only the remembered values below survive from one run to
     * the next.
     */
    @Composable
    override fun present(params: AddNewLoginFtuePresenter.Params): AddNewLoginFtueUiModel {
        // Coroutines launched from events belong to this composition's scope and are cancelled
        // when the screen leaves composition.
        val coroutineScope = rememberCoroutineScope()
        // Starts as null, then becomes true or false once the current configuration resolves; the
        // exit warning receives it as skipCheck.
        val isEditConfiguration = remember { mutableStateOf<Boolean?>(null) }

        // A null value means the result has not arrived, and the return inside let exits present
        // with Loading.
        return getCurrentConfigurationUseCase.launchUseCase().value.let { current ->
            if (current == null) return AddNewLoginFtueUiModel.Loading

            // A successful current configuration marks this as editing an existing setup, so the
            // exit warning skips its check; an error marks it as first-time setup.
            if (current.isSuccess()) {
                current.getOrThrow()
                isEditConfiguration.value = true
            }
            if (current.errorOrNull() != null) {
                isEditConfiguration.value = false
            }

            // Acts as the show-error flag: it is set only when a submit attempt fails, and any
            // edit or clear resets it.
            val loginInputUpdated = remember { mutableStateOf(false) }
            val errorText = remember { mutableStateOf("") }
            val loginInput = remember { mutableStateOf("") }
            val isAddButtonEnabled = remember { mutableStateOf(false) }

            // A pending or failed accounts load gives null accounts, which is handled like an
            // empty list: the Welcome variant is shown and no duplicate check runs.
            return getLoginAccountsUseCase.launchUseCase().value.let { accountsEither ->
                val accounts = accountsEither?.getOrNull()

                // Unlike accounts, the draft is required, so a pending, missing or failed draft
                // keeps the screen in Loading.
                return getDraftConfigurationUseCase.launchUseCase().value?.getOrNull().let { draftConfiguration ->
                    if (draftConfiguration == null) return AddNewLoginFtueUiModel.Loading

                    // A new handler is built on each recomposition and captures the accounts and
                    // draft read in that pass.
                    val eventHandler = EventHandler<AddNewLoginFtueUiModel.Data.Event> { event ->
                        when (event) {
                            is AddNewLoginFtueUiModel.Data.Event.OnLoginInputChange -> {
                                loginInput.value = event.loginInput
                                // Blank input such as two spaces keeps Add disabled, while the
                                // clear button still shows because enabledClear only checks
                                // isNotEmpty.
                                isAddButtonEnabled.value = loginInput.value.isNotBlank()
                                // Editing hides the previous error until the next submit.
                                loginInputUpdated.value = false
                                errorText.value = ""
                            }

                            AddNewLoginFtueUiModel.Data.Event.OnClearInput -> {
                                loginInputUpdated.value = false
                                loginInput.value = ""
                                errorText.value = ""
                                isAddButtonEnabled.value = false
                            }

                            is AddNewLoginFtueUiModel.Data.Event.OnTryLogin -> {
                                coroutineScope.launch {
                                    // Disables Add at once so repeated taps cannot start parallel
                                    // adds; only a later edit of the input enables it again.
                                    isAddButtonEnabled.value = false

                                    // Compares the username to the raw input, case-sensitively;
                                    // for example, existing "abc" and input "abc" stops before the
                                    // add call, but "ABC" or "abc " goes on to the use case.
                                    if (accounts != null && accounts.isNotEmpty()) {
                                        accounts.forEach { existingAccount ->
                                            if (existingAccount.username == loginInput.value) {
                                                loginInputUpdated.value = true
                                                errorText.value = resourceFetcher.getString(
                                                    R.string.error_login_ftue_already_added,
                                                    loginInput.value
                                                )
                                                // Because forEach is inline, this labelled return
                                                // ends the whole launched coroutine, not just one
                                                // iteration.
                                                return@launch
                                            }
                                        }
                                    }

                                    // The params carry the input exactly as typed, without
                                    // trimming.
                                    val addLoginAccountParams = AddLoginAccountUseCase.Params(loginInput.value)

                                    // On success, result.value holds the added login, which is
                                    // written into the draft.
                                    when (val result = addLoginAccountUseCase(addLoginAccountParams)) {
                                        is Either.Success -> {
                                            // A separate coroutine in the same scope updates the
                                            // draft and looks up the next step.
                                            coroutineScope.launch {
                                                // The next-step use case receives the value returned
                                                // by updateLogin, not the captured draft.
                                                val draftConfigurationWithLogin =
                                                    draftConfiguration.updateLogin(result.value)

                                                // If the next-step lookup fails, getOrNull gives
                                                // null and nothing navigates, so the screen stays
                                                // with Add disabled.
                                                getDraftConfigurationNextStepUseCase(draftConfigurationWithLogin).getOrNull()
                                                    ?.let { nextScreen ->
                                                        params.navigator.toWrapper().navigateToStep(nextScreen)
                                                    }
                                            }
                                        }
                                        is Either.Error -> {
                                            // Shows the error with text from handleError; a
                                            // failure it does not recognise leaves showError true
                                            // with empty text.
                                            loginInputUpdated.value = true
                                            errorText.value = handleError(
                                                loginInput = loginInput.value,
                                                failure = result.value
                                            )
                                        }
                                    }
                                }
                            }

                            is AddNewLoginFtueUiModel.Data.Event.OnTrackScreen -> {
                                // Tracking happens only when the UI sends OnTrackScreen, not on
                                // each recomposition.
                                params.analytics.trackScreen(
                                    Product.WHOS_ON,
                                    AnalyticsNames.setup_amion_login
                                )
                            }
                        }
                    }

                    // These reads of Compose state happen during composition, so any change made
                    // by the handler triggers a new pass that rebuilds this data.
                    val eventData = AddNewLoginFtueUiModel.Data(
                        loginInput = loginInput.value,
                        enableNext = isAddButtonEnabled.value,
                        enabledClear = loginInput.value.isNotEmpty(),
                        showError = loginInputUpdated.value,
                        errorText = errorText.value,
                        eventHandler = eventHandler
                    )

                    // A null isEditConfiguration falls back to false, which means the warning
                    // check runs.
                    val exitWarning =
                        exitWarningDialogPresenter.present(
                            ExitWarningDialogPresenter.Params(
                                navigator = params.navigator,
                                context = params.activity,
                                skipCheck = isEditConfiguration.value ?: false
                            )
                        )

                    // The same check as the duplicate scan decides the variant: at least one
                    // stored account gives Add, and none or null gives Welcome.
                    return if (accounts != null && accounts.isNotEmpty()) {
                        AddNewLoginFtueUiModel.Add(
                            exitWarningUiModel = exitWarning,
                            addNewLoginUiModel = eventData
                        )
                    } else {
                        AddNewLoginFtueUiModel.Welcome(
                            exitWarningUiModel = exitWarning,
                            addNewLoginUiModel = eventData
                        )
                    }
                }
            }
        }
    }

    /**
     * Maps an add failure to user-facing text; it is suspend because the inactive case also calls
     * the delete use case.
     */
    private suspend fun handleError(
        loginInput: String,
        failure: Failure
    ): String {
        return when (failure) {
            // The failure is matched by equality against the use case's known failure values;
            // anything else maps to an empty string.
            AddLoginAccountUseCase.AddLoginAccountSubscriptionFailure -> {
                resourceFetcher.getString(R.string.error_login_ftue_not_found)
            }

            AddLoginAccountUseCase.LoginAccountInactiveFailure -> {
                // Deletes the inactive account by the entered username before building the
                // message, and the message is returned whatever the delete result is.
                deleteLoginAccountUseCase(DeleteLoginAccountUseCase.Params(accountUsername = loginInput))
                resourceFetcher.getString(R.string.error_login_ftue_inactive, loginInput)
            }

            else -> ""
        }
    }
}

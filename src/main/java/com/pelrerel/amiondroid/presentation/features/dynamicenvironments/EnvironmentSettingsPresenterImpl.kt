/*
 * Builds the environment settings screen as a Compose presenter. It loads the current and
 * available environments and the QA indicator flag, and returns Loading until both have arrived.
 * It then returns a Data model holding filtered search results, a header and event handlers.
 * Remembered state keeps the search text, the pending selection, whether Apply is enabled, and a
 * flag that is raised once an environment switch succeeds. Applying a selection clears custom
 * hosts and stores the new environment, and the raised flag then navigates to a dialog. Confirming
 * that dialog logs out and kills the process.
 */
package com.pelrerel.amiondroid.presentation.features.dynamicenvironments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.Environment
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetEnvironmentsUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetShowQAIndicatorUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.RemoveCustomHostsUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.UpdateSelectedEnvironmentUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.UpdateSetQAIndicatorUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.LogOutUseCase
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.destinations.EnvironmentEditorScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.TwoButtonDialogDestination
import com.pelrerel.amiondroid.presentation.features.dynamicenvironments.EnvironmentSettingsUiModel.Data
import com.pelrerel.amiondroid.presentation.features.dynamicenvironments.EnvironmentSettingsUiModel.Data.Event.ApplyChangesClicked
import com.pelrerel.amiondroid.presentation.features.dynamicenvironments.EnvironmentSettingsUiModel.Data.Event.OnBack
import com.pelrerel.amiondroid.presentation.features.dynamicenvironments.EnvironmentSettingsUiModel.Data.Event.OnEnvironmentChangedDialogClicked
import com.pelrerel.amiondroid.presentation.features.dynamicenvironments.EnvironmentSettingsUiModel.Data.Event.OnQueryChanged
import com.pelrerel.amiondroid.presentation.features.dynamicenvironments.EnvironmentSettingsUiModel.Data.HeaderUiModel.Event.OnEditEnvironmentHostClicked
import com.pelrerel.amiondroid.presentation.features.dynamicenvironments.EnvironmentSettingsUiModel.Data.HeaderUiModel.Event.QAIndicatorChecked
import com.pelrerel.amiondroid.presentation.features.dynamicenvironments.EnvironmentSettingsUiModel.Data.SearchResults.Results.EnvironmentItemUiModel
import com.pelrerel.amiondroid.presentation.features.dynamicenvironments.EnvironmentSettingsUiModel.Data.SearchResults.Results.EnvironmentItemUiModel.Event.OnEnvironmentSelected
import com.pelrerel.amiondroid.presentation.features.dynamicenvironments.EnvironmentSettingsUiModel.Loading
import com.pelrerel.amiondroid.presentation.utils.platform.ProcessKiller
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

/**
 * Koin's Factory annotation gives each injection its own new presenter instance rather than a
 * shared one.
 */
@Factory
class EnvironmentSettingsPresenterImpl(
    private val getEnvironmentsUseCase: GetEnvironmentsUseCase,
    private val updateSelectedEnvironmentUseCase: UpdateSelectedEnvironmentUseCase,
    private val updateSetQaIndicatorUseCase: UpdateSetQAIndicatorUseCase,
    private val getShowQAIndicatorUseCase: GetShowQAIndicatorUseCase,
    private val removeCustomHostsUseCase: RemoveCustomHostsUseCase,
    private val processKiller: ProcessKiller,
    private val resourceFetcher: ResourceFetcher,
    private val logOutUseCase: LogOutUseCase
) : EnvironmentSettingsPresenter {
    @Composable
    override fun present(params: EnvironmentSettingsPresenter.Params): EnvironmentSettingsUiModel {
        // This scope is bound to the composition, so coroutines started from the event handlers
        // below are cancelled when the screen leaves composition.
        val coroutineScope = rememberCoroutineScope()
        var searchText by remember { mutableStateOf("") }
        var isApplyButtonEnabled by remember { mutableStateOf(false) }
        var environmentChanged by remember { mutableStateOf(false) }

        // A null value or a failed result skips the let block and falls through to the Loading
        // return at the end.
        val environmentListReturn = getEnvironmentsUseCase.launchUseCase().value
        environmentListReturn?.getOrNull()?.let { environmentList ->
            val (currentEnvironment, allEnvironments) = environmentList
            // The remember has no key, so the pending selection starts at the first loaded current
            // environment and keeps whatever the user picks across recompositions.
            var currentSelectedEnvironment by remember { mutableStateOf(currentEnvironment) }

            val allEnvironmentItems = allEnvironments
                .filter {
                    // An environment is kept when its name contains the search text, ignoring
                    // case; an empty search keeps them all.
                    it.name.contains(searchText, ignoreCase = true)
                }
                .map { environment ->
                    val selected = currentSelectedEnvironment == environment

                    // An item is marked selected when it equals the pending selection, so exactly
                    // one visible item is selected only if the pending environment passes the
                    // current search filter.
                    EnvironmentItemUiModel(
                        environment = environment,
                        selected = selected,
                        eventHandler =
                        EventHandler { action ->
                            when (action) {
                                OnEnvironmentSelected -> {
                                    currentSelectedEnvironment = environment
                                    // Apply is enabled only while the pending choice differs from
                                    // the stored current environment, so picking the current one
                                    // again disables it.
                                    isApplyButtonEnabled = (currentEnvironment != environment)
                                }
                            }
                        }
                    )
                }
            // The handler for ApplyChangesClicked reads the items through this state, so a handler
            // captured in an earlier composition still sees the latest filtered list.
            val environmentItems by rememberUpdatedState(allEnvironmentItems)

            // Even with environments loaded, the screen stays Loading while the QA flag is missing
            // or failed.
            val useQAIndicator = getShowQAIndicatorUseCase.launchUseCase().value?.getOrNull() ?: return Loading

            // This is seeded once from the stored flag; after that only the header's
            // QAIndicatorChecked event changes it.
            var currentUseQAIndicator by remember { mutableStateOf(useQAIndicator) }

            // Only a successful apply sets this flag, and it stays set, so the dialog navigation
            // runs on each recomposition that follows.
            if (environmentChanged) {
                params.navigator.navigate(
                    TwoButtonDialogDestination.invoke(
                        message = resourceFetcher.getString(R.string.environment_changed_dialog_message),
                        buttonTextPositive = resourceFetcher.getString(R.string.ok)
                    )
                )
            }

            return Data(
                isApplyButtonEnabled = isApplyButtonEnabled,
                query = searchText,
                searchResults = if (environmentItems.isEmpty()) {
                    // When the filter leaves nothing, the query is formatted into the no-results
                    // text; for example, typing "xyz" with no matching names shows that string
                    // built with "xyz".
                    Data.SearchResults.NoResults(
                        noResultsText = resourceFetcher.getString(
                            R.string.no_results_for,
                            searchText
                        )
                    )
                } else {
                    Data.SearchResults.Results(environments = environmentItems)
                },
                header = Data.HeaderUiModel(
                    name = currentEnvironment.name,
                    isQAIndicatorEnabled = currentUseQAIndicator,
                    eventHandler = EventHandler { event ->
                        when (event) {
                            // Opening the host editor navigates away without touching any local
                            // state.
                            OnEditEnvironmentHostClicked ->
                                params.navigator.navigate(EnvironmentEditorScreenDestination)

                            is QAIndicatorChecked -> coroutineScope.launch {
                                // The switch updates locally before the value is persisted, and
                                // the persist result is discarded, so a failure leaves the switch
                                // at the new value.
                                currentUseQAIndicator = event.enabled
                                updateSetQaIndicatorUseCase(UpdateSetQAIndicatorUseCase.Params(event.enabled)).getOrNull()
                            }
                        }
                    }
                ),
                showQAEnvironmentIndicator = currentUseQAIndicator,
                eventHandler = EventHandler { event ->
                    when (event) {
                        is OnQueryChanged -> {
                            searchText = event.text
                        }
                        ApplyChangesClicked -> {
                            // Only the filtered, visible items are searched. For example, if the
                            // user selects "Staging" and then types "prod", no item is selected,
                            // firstOrNull yields null and nothing is applied.
                            environmentItems.firstOrNull {
                                it.selected
                            }?.let { item ->
                                coroutineScope.launch {
                                    updateSelectedEnvironmentAndExit(
                                        environment = item.environment,
                                        onEnvironmentUpdated = {
                                            environmentChanged = true
                                        }
                                    )
                                }
                            }
                        }
                        // This is the positive action of the dialog opened after a successful
                        // switch.
                        OnEnvironmentChangedDialogClicked -> {
                            coroutineScope.launch {
                                // Logging out runs to completion before the process is killed, so
                                // the session is cleared first.
                                logOutUseCase.invoke()
                                processKiller.killCurrentProcess()
                            }
                        }
                        OnBack -> {
                            // Back only pops the navigator; an unapplied selection is simply
                            // dropped with the screen.
                            params.navigator.popBackStack()
                        }
                    }
                }
            )
        }
        // Reached while the environments are still loading or when loading them failed.
        return Loading
    }

    /**
     * Custom hosts are removed before the update and whatever its outcome; the callback runs only
     * when the update returns a non-null result, which is what raises the dialog flag.
     */
    private suspend fun updateSelectedEnvironmentAndExit(environment: Environment, onEnvironmentUpdated: () -> Unit) {
        removeCustomHostsUseCase()
        if (updateSelectedEnvironmentUseCase(
                UpdateSelectedEnvironmentUseCase.Params(environment)
            ).getOrNull() != null
        ) {
            onEnvironmentUpdated()
        }
    }
}

/*
 * Backs the environment settings screen. On create it loads the current and available environments
 * and the QA indicator flag. The user can search, mark an environment and apply it; applying
 * clears stored headers and hosts, saves the choice and posts a ChangeEnvironment event. Every
 * change goes through updateUiState as a copy of EnvironmentSettingsUIState, and events leave
 * through the delegated BaseUiEventProducer. Marking a row changes only UI state; nothing is saved
 * until applyChanges reads the marked item back from uiState.
 */
package com.pelrerel.amiondroid.presentation.features.dynamicenvironments

import android.app.Application
import android.os.Bundle

import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.Environment
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetEnvironmentsUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetShowQAIndicatorUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.RemoveCustomHostsUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.RemoveMaestroHeadersUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.ShowQAEnvironmentIndicatorUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.UpdateSelectedEnvironmentUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.UpdateSetQAIndicatorUseCase
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.BaseUiEventProducer
import com.pelrerel.amiondroid.presentation.bases.BaseViewModel
import com.pelrerel.amiondroid.presentation.bases.UiEventProducer

import o.Logger

class EnvironmentSettingsViewModel(
    application: Application,
    private val getEnvironmentsUseCase: GetEnvironmentsUseCase,
    private val updateSelectedEnvironmentUseCase: UpdateSelectedEnvironmentUseCase,
    private val updateSetQaIndicatorUseCase: UpdateSetQAIndicatorUseCase,
    private val showQAEnvironmentIndicatorUseCase: ShowQAEnvironmentIndicatorUseCase,
    private val getShowQAIndicatorUseCase: GetShowQAIndicatorUseCase,
    private val removeMaestroHeadersUseCase: RemoveMaestroHeadersUseCase,
    private val removeCustomHostsUseCase: RemoveCustomHostsUseCase,
) : BaseViewModel<EnvironmentSettingsUIState>(
    application,
    EnvironmentSettingsUIState(),
), EnvironmentSettingsUiAction,
    UiEventProducer<EnvironmentSettingsUiEvent> by BaseUiEventProducer() {

    override fun onCreate(bundle: Bundle?) {

        // The two loads run independently and write disjoint fields, so either may finish first
        // without overwriting the other's result, since each copy starts from the state passed in.
        launchUseCase(
            getEnvironmentsUseCase,
        ) { environmentsPair ->
            val (currentEnvironment, availableEnvironments) = environmentsPair

            updateUiState { current ->
                current.copy(
                    isLoading = false,
                    current = currentEnvironment,
                    environmentsListUiModel = current.environmentsListUiModel.copy(
                        allItems = availableEnvironments.map {
                            // Only rows equal to the current environment start selected. With
                            // current B and list [A, B, C], only B is marked, and equality relies
                            // on Environment's equals.
                            EnvironmentsListUiModel.EnvironmentItemUiModel(
                                environment = it,
                                selected = it == currentEnvironment,
                            )
                        },
                    ),
                )
            }
        }

        launchUseCase(
            getShowQAIndicatorUseCase,
        ) { showQAIndicator ->
            updateUiState { current ->
                current.copy(showQaIndicator = showQAIndicator)
            }
        }
    }

    fun qaIndicatorChecked(checked: Boolean) {
        // The switch changes in the UI before the save runs. A failed save reaches onError, which
        // only logs, and the state is left as checked.
        updateUiState { current ->
            current.copy(showQaIndicator = checked)
        }

        launchUseCase(
            updateSetQaIndicatorUseCase,
            UpdateSetQAIndicatorUseCase.Params(
                showQAIndicator = checked
            )
        ) {
            // This call is nested in the save's success callback, so the indicator is read only
            // after the new value is stored, and the posted event carries that stored value.
            launchUseCase(
                showQAEnvironmentIndicatorUseCase,
                onSuccess = {
                    postUiEvent(EnvironmentSettingsUiEvent.ShowQAIndicator(it))
                }
            )
        }
    }

    fun updateSearch(query: String) {
        // The no-results text is rebuilt on each query change by formatting the query into the
        // string resource. The query itself is kept on the list model.
        updateUiState { current ->
            current.copy(
                environmentsListUiModel = current.environmentsListUiModel.copy(
                    query = query,
                ),
                noResultsText = getString(
                    R.string.no_results_for,
                    query,
                ),
            )
        }
    }

    private fun updateSelectedEnvironmentAndExit(environment: Environment) {
        // isLoading is set and current is swapped at once, before the save finishes.
        updateUiState { current ->
            current.copy(
                isLoading = true,
                current = environment,
            )
        }
        // Headers and hosts are cleared synchronously before the save is launched, so they are
        // removed whatever the save's outcome.
        removeMaestroHeadersUseCase()
        removeCustomHostsUseCase()
        launchUseCase(
            updateSelectedEnvironmentUseCase,
            UpdateSelectedEnvironmentUseCase.Params(environment),
        ) {
            // The screen is told to change environment only after the save succeeds.
            postUiEvent(EnvironmentSettingsUiEvent.ChangeEnvironment)
        }
    }

    /**
     * Only moves the selection mark; nothing is saved until applyChanges. The apply button is
     * enabled only when the picked environment differs from the current one, so re-picking the
     * current row disables it again.
     */
    override fun onEnvironmentSelected(environment: Environment) {
        updateUiState { current ->
            current.copy(
                isApplyButtonEnabled = environment != current.current,
                environmentsListUiModel = current.environmentsListUiModel.copy(
                    allItems = current.environmentsListUiModel.allItems.map {
                        // If the environment is in the list, exactly one row ends up selected;
                        // otherwise no row is.
                        it.copy(
                            selected = it.environment == environment
                        )
                    }
                )
            )
        }
    }

    override fun applyChanges() {
        // This reads itemUiModels, not allItems. If no item there is selected, the call does
        // nothing.
        uiState.environmentsListUiModel.itemUiModels.firstOrNull { it.selected }
            ?.environment?.let {
                updateSelectedEnvironmentAndExit(it)
            }
    }

    /**
     * Failures from every launchUseCase call in this class end here and are only logged.
     */
    override fun <F : Failure> onError(failure: F) {
        Logger.e("ERROR $failure")
    }
}

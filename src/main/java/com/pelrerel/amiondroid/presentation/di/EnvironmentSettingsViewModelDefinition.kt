/*
 * Assembles the environment settings view model from the Android Application and seven
 * dynamic-environment use cases resolved from the Koin scope. Those use cases list the
 * environments and update the selected one, read, update and show the QA indicator, and remove
 * Maestro headers and custom hosts in bulk.
 */
package com.pelrerel.amiondroid.presentation.di

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetEnvironmentsUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetShowQAIndicatorUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.RemoveCustomHostsUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.RemoveMaestroHeadersUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.ShowQAEnvironmentIndicatorUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.UpdateSelectedEnvironmentUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.UpdateSetQAIndicatorUseCase
import com.pelrerel.amiondroid.presentation.features.dynamicenvironments.EnvironmentSettingsViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EnvironmentSettingsViewModelDefinition :
    (Scope, ParametersHolder) -> EnvironmentSettingsViewModel {
    /**
     * The UpdateSetQAIndicatorUseCase binding goes to the parameter named
     * updateSetQaIndicatorUseCase. Named arguments tie each use case to its parameter, so
     * reordering the constructor needs no change here as long as the names stay the same. As in
     * the editor definition, the Application comes from androidApplication.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EnvironmentSettingsViewModel =
        EnvironmentSettingsViewModel(
            application = scope.androidApplication(),
            getEnvironmentsUseCase = scope.get<GetEnvironmentsUseCase>(),
            updateSelectedEnvironmentUseCase = scope.get<UpdateSelectedEnvironmentUseCase>(),
            updateSetQaIndicatorUseCase = scope.get<UpdateSetQAIndicatorUseCase>(),
            showQAEnvironmentIndicatorUseCase = scope.get<ShowQAEnvironmentIndicatorUseCase>(),
            getShowQAIndicatorUseCase = scope.get<GetShowQAIndicatorUseCase>(),
            removeMaestroHeadersUseCase = scope.get<RemoveMaestroHeadersUseCase>(),
            removeCustomHostsUseCase = scope.get<RemoveCustomHostsUseCase>()
        )
}

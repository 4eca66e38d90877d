/*
 * Assembles the environment editor's view model from the Android Application and seven
 * dynamic-environment use cases, all resolved from the Koin scope at the moment the definition is
 * invoked. These cover reading the current environment and URL host, reading and adding a custom
 * host, and checking, adding and removing the Maestro header. The view model receives them exactly
 * as resolved.
 */
package com.pelrerel.amiondroid.presentation.di

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.AddCustomHostUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.AddMaestroHeaderUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetCurrentEnvironmentUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetCustomHostUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetUrlHostUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.IsMaestroHeaderEnabledUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.RemoveMaestroHeaderUseCase
import com.pelrerel.amiondroid.presentation.features.dynamicenvironments.editor.EnvironmentEditorViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EnvironmentEditorViewModelDefinition :
    (Scope, ParametersHolder) -> EnvironmentEditorViewModel {
    /**
     * The Application comes from androidApplication rather than scope.get, so it is the
     * application that Koin was started with. The call throws if Koin was started without one.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EnvironmentEditorViewModel =
        EnvironmentEditorViewModel(
            application = scope.androidApplication(),
            getCurrentEnvironmentUseCase = scope.get<GetCurrentEnvironmentUseCase>(),
            addCustomHostUseCase = scope.get<AddCustomHostUseCase>(),
            getCustomHostUseCase = scope.get<GetCustomHostUseCase>(),
            getUrlHostUseCase = scope.get<GetUrlHostUseCase>(),
            isMaestroHeaderEnabledUseCase = scope.get<IsMaestroHeaderEnabledUseCase>(),
            addMaestroHeaderUseCase = scope.get<AddMaestroHeaderUseCase>(),
            removeMaestroHeaderUseCase = scope.get<RemoveMaestroHeaderUseCase>()
        )
}

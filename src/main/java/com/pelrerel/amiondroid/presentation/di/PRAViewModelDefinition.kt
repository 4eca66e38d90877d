/*
 * Builds PRAViewModel from six dependencies resolved from the scope: the Application, the
 * Navigator, the PRA session check, the Firebase instance deletion use case, the Koin injection
 * manager and analytics.
 */
package com.pelrerel.amiondroid.presentation.di

import android.app.Application
import com.pelrerel.amiondroid.domain.features.pra.usecases.CheckPRASessionUseCase
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.DeleteFirebaseInstanceUseCase
import com.pelrerel.amiondroid.presentation.features.pra.PRAViewModel
import com.pelrerel.amiondroid.presentation.utils.navigation.Navigator
import com.pelrerel.amiondroid.tracker.analytics.Analytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PRAViewModelDefinition : (Scope, ParametersHolder) -> PRAViewModel {
    /**
     * The deletion use case is passed to the parameter named deleteFirebaseInstanceUserCase.
     * Kotlin evaluates the arguments in order, so if several bindings are missing, the first
     * missing one in this list is the one reported.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PRAViewModel =
        PRAViewModel(
            application = scope.get<Application>(),
            navigator = scope.get<Navigator>(),
            checkPRASessionUseCase = scope.get<CheckPRASessionUseCase>(),
            deleteFirebaseInstanceUserCase = scope.get<DeleteFirebaseInstanceUseCase>(),
            koinInjectionManager = scope.get<KoinInjectionManager>(),
            analytics = scope.get<Analytics>()
        )
}

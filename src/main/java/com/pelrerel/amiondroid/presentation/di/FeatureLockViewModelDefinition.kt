/*
 * Builds FeatureLockViewModel from the Application, the Navigator, the BiometricManagerWrapper and
 * the use case that sets whether messages are locked.
 */
package com.pelrerel.amiondroid.presentation.di

import android.app.Application
import com.pelrerel.amiondroid.domain.features.featurelock.usecases.SetIsMessagesLockedUseCase
import com.pelrerel.amiondroid.presentation.features.biometric.BiometricManagerWrapper
import com.pelrerel.amiondroid.presentation.features.featurelock.FeatureLockViewModel
import com.pelrerel.amiondroid.presentation.utils.navigation.Navigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FeatureLockViewModelDefinition : (Scope, ParametersHolder) -> FeatureLockViewModel {
    /**
     * The wrapper is resolved through its interface, so this relies on a binding such as
     * BiometricManagerWrapperDefinition, which in turn needs the KeyguardManager and
     * BiometricManager bindings.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FeatureLockViewModel =
        FeatureLockViewModel(
            application = scope.get<Application>(),
            navigator = scope.get<Navigator>(),
            biometricManagerWrapper = scope.get<BiometricManagerWrapper>(),
            setIsMessagesLockedUseCase = scope.get<SetIsMessagesLockedUseCase>()
        )
}

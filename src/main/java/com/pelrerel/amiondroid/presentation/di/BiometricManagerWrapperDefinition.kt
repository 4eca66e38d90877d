/*
 * Combines the KeyguardManager and BiometricManager bindings into the BiometricManagerWrapper
 * implementation, so consumers can depend on the wrapper interface.
 */
package com.pelrerel.amiondroid.presentation.di

import android.app.KeyguardManager
import androidx.biometric.BiometricManager
import com.pelrerel.amiondroid.presentation.features.biometric.BiometricManagerWrapper
import com.pelrerel.amiondroid.presentation.features.biometric.BiometricManagerWrapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BiometricManagerWrapperDefinition : (Scope, ParametersHolder) -> BiometricManagerWrapper {
    /**
     * Both managers are looked up by type, so the KeyguardManager and BiometricManager
     * definitions, or some other bindings for those types, must be registered.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BiometricManagerWrapper =
        BiometricManagerWrapperImpl(
            keyguardManager = scope.get<KeyguardManager>(),
            biometricManager = scope.get<BiometricManager>()
        )
}

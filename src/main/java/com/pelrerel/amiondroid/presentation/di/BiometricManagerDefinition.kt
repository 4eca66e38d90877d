/*
 * Exposes the androidx BiometricManager built from the Android context that Koin was started with;
 * androidContext throws if none was given.
 */
package com.pelrerel.amiondroid.presentation.di

import androidx.biometric.BiometricManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BiometricManagerDefinition : (Scope, ParametersHolder) -> BiometricManager {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BiometricManager =
        BiometricManager.from(scope.androidContext())
}

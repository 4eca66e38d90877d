/*
 * Gives Koin a SetBlockSchedulesEnabledUseCase through its no-argument constructor, so no scope
 * lookup takes place.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.settings.usecases.SetBlockSchedulesEnabledUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetBlockSchedulesEnabledUseCaseFactory : Function2<Scope, ParametersHolder, SetBlockSchedulesEnabledUseCase> {
    /**
     * Unlike the Apply and Observe variants, nothing here depends on SettingsPrefs.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SetBlockSchedulesEnabledUseCase = SetBlockSchedulesEnabledUseCase()
}

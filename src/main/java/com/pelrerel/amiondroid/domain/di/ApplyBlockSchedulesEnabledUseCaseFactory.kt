/*
 * Supplies Koin with an ApplyBlockSchedulesEnabledUseCase wired to the SettingsPrefs found in the
 * requesting scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.settings.sources.SettingsPrefs
import com.pelrerel.amiondroid.domain.features.settings.usecases.ApplyBlockSchedulesEnabledUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApplyBlockSchedulesEnabledUseCaseFactory : Function2<Scope, ParametersHolder, ApplyBlockSchedulesEnabledUseCase> {
    /**
     * If no SettingsPrefs definition is reachable from this scope, Koin throws before the
     * constructor runs.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApplyBlockSchedulesEnabledUseCase = ApplyBlockSchedulesEnabledUseCase(scope.get<SettingsPrefs>())
}

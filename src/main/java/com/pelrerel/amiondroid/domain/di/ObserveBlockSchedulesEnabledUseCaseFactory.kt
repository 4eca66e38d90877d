/*
 * Supplies Koin with an ObserveBlockSchedulesEnabledUseCase backed by SettingsPrefs resolved from
 * the scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.settings.sources.SettingsPrefs
import com.pelrerel.amiondroid.domain.features.settings.usecases.ObserveBlockSchedulesEnabledUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ObserveBlockSchedulesEnabledUseCaseFactory : Function2<Scope, ParametersHolder, ObserveBlockSchedulesEnabledUseCase> {
    /**
     * It shares the SettingsPrefs dependency with ApplyBlockSchedulesEnabledUseCaseFactory. The
     * Get and Set block-schedule factories take nothing from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ObserveBlockSchedulesEnabledUseCase = ObserveBlockSchedulesEnabledUseCase(scope.get<SettingsPrefs>())
}

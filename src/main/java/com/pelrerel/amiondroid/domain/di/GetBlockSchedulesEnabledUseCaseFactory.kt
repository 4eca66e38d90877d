/*
 * Gives Koin a GetBlockSchedulesEnabledUseCase through its no-argument constructor, so nothing is
 * looked up in the scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.settings.usecases.GetBlockSchedulesEnabledUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetBlockSchedulesEnabledUseCaseFactory : Function2<Scope, ParametersHolder, GetBlockSchedulesEnabledUseCase> {
    /**
     * No Koin lookup happens, so resolution errors cannot arise here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetBlockSchedulesEnabledUseCase = GetBlockSchedulesEnabledUseCase()
}

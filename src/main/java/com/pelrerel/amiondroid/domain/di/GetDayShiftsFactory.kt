/*
 * Builds a GetDayShiftsUseCase by combining two other shift use cases resolved from the Koin
 * scope. Nothing is read from the passed parameters.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetDayShiftsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetFollowedShiftsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetShiftsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetDayShiftsFactory : (Scope, ParametersHolder) -> GetDayShiftsUseCase {
    /**
     * Both of these use cases must already be registered in Koin before this runs.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = GetDayShiftsUseCase(
        getShiftsUseCase = scope.get<GetShiftsUseCase>(),
        getFollowedShiftsUseCase = scope.get<GetFollowedShiftsUseCase>()
    )
}

/*
 * Builds GetShiftsUseCase for Koin from the shift repository and three use cases that identify the
 * current login account, base account and group.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.usecases.GetCurrentLoginAccountUseCase
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetCurrentBaseAccountUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetCurrentGroupUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetShiftsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Monomorphic Koin lambda for GetShiftsUseCase.
internal object GetShiftsUseCaseFactory : (Scope, ParametersHolder) -> GetShiftsUseCase {
      override operator fun invoke(s: Scope, p: ParametersHolder): GetShiftsUseCase {
        // Like GetRequiredFtueStepUseCaseFactory, this takes both GetCurrentBaseAccountUseCase and
        // GetCurrentGroupUseCase, and the factory for GetCurrentGroupUseCase asks the scope for
        // GetCurrentBaseAccountUseCase again.
        return GetShiftsUseCase(s.get<ShiftRepository>(), s.get<GetCurrentLoginAccountUseCase>(), s.get<GetCurrentBaseAccountUseCase>(), s.get<GetCurrentGroupUseCase>(), )
      }
}

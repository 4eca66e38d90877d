/*
 * Assembles GetCurrentGroupUseCase for Koin from the account repository, the current base account
 * use case and the groups lookup, all resolved from the scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.ftue.usecases.GetGroupsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetCurrentBaseAccountUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetCurrentGroupUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Monomorphic Koin lambda for GetCurrentGroupUseCase.
internal object GetCurrentGroupUseCaseFactory : (Scope, ParametersHolder) -> GetCurrentGroupUseCase {
      override operator fun invoke(s: Scope, p: ParametersHolder): GetCurrentGroupUseCase {
        // GetRequiredFtueStepUseCaseFactory and GetShiftsUseCaseFactory both request
        // GetCurrentGroupUseCase, so a missing dependency here also keeps those from resolving.
        return GetCurrentGroupUseCase(s.get<AccountRepository>(), s.get<GetCurrentBaseAccountUseCase>(), s.get<GetGroupsUseCase>(), )
      }
}

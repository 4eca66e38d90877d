/*
 * Assembles SetCurrentGroupUseCase for Koin from the base account use case, the groups lookup and
 * the account repository, each resolved from the scope by type.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.ftue.usecases.GetGroupsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetCurrentBaseAccountUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.SetCurrentGroupUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Monomorphic Koin lambda for SetCurrentGroupUseCase.
internal object SetCurrentGroupUseCaseFactory : (Scope, ParametersHolder) -> SetCurrentGroupUseCase {
      override operator fun invoke(s: Scope, p: ParametersHolder): SetCurrentGroupUseCase {
        // It uses the same three types as GetCurrentGroupUseCaseFactory but passes them in a
        // different order to match this constructor.
        return SetCurrentGroupUseCase(s.get<GetCurrentBaseAccountUseCase>(), s.get<GetGroupsUseCase>(), s.get<AccountRepository>(), )
      }
}

/*
 * Assembles GetRequiredFtueStepUseCase from eight use cases covering account subscriptions,
 * getting and setting the login account, setting the department, listing departments, the current
 * base account, the current group and the first-launch check. Koin resolves every dependency from
 * the scope by type when invoke runs. PostAuthenticationUseCaseFactory requests this use case in
 * turn.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.usecases.GetAccountSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.GetCurrentLoginAccountUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.SetCurrentLoginAccountUseCase
import com.pelrerel.amiondroid.domain.features.ftue.usecases.GetDepartmentsUseCase
import com.pelrerel.amiondroid.domain.features.ftue.usecases.GetRequiredFtueStepUseCase
import com.pelrerel.amiondroid.domain.features.ftue.usecases.IsFirstLaunchUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetCurrentBaseAccountUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetCurrentGroupUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.SetCurrentDepartmentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Monomorphic Koin lambda for GetRequiredFtueStepUseCase.
internal object GetRequiredFtueStepUseCaseFactory : (Scope, ParametersHolder) -> GetRequiredFtueStepUseCase {
      /**
       * Resolution happens in argument order, so when get throws, the first type missing from the
       * scope is the one Koin reports.
       */
      override operator fun invoke(s: Scope, p: ParametersHolder): GetRequiredFtueStepUseCase {
        // GetCurrentGroupUseCase has its own factory in this package, and that factory also
        // requests GetCurrentBaseAccountUseCase, the same type passed separately here.
        return GetRequiredFtueStepUseCase(s.get<GetAccountSubscriptionsUseCase>(), s.get<GetCurrentLoginAccountUseCase>(), s.get<SetCurrentLoginAccountUseCase>(), s.get<SetCurrentDepartmentUseCase>(), s.get<GetDepartmentsUseCase>(), s.get<GetCurrentBaseAccountUseCase>(),
            s.get<GetCurrentGroupUseCase>(), s.get<IsFirstLaunchUseCase>(), 
        )
      }
}

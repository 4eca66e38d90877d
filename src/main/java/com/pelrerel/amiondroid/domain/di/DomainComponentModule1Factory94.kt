/*
 * Builds a GetScheduleSubscriptionsUseCase from the AccountRepository held in the Koin scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.account.usecases.GetScheduleSubscriptionsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DomainComponentModule1Factory94 :
    Function2<Scope, ParametersHolder, GetScheduleSubscriptionsUseCase> {
  /**
   * The repository comes from whatever scope invokes this definition, not from a fixed instance.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetScheduleSubscriptionsUseCase =
      GetScheduleSubscriptionsUseCase(scope.get<AccountRepository>())
}

/*
 * Builds a DeleteScheduleSubscriptionUseCase from three repositories in the Koin scope:
 * AccountRepository, ShiftRepository and ColorsRepository.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.account.usecases.DeleteScheduleSubscriptionUseCase
import com.pelrerel.amiondroid.domain.features.settings.colors.sources.ColorsRepository
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DomainComponentModule1Factory97 :
    Function2<Scope, ParametersHolder, DeleteScheduleSubscriptionUseCase> {
  /**
   * Unlike the add factory, it takes ColorsRepository directly rather than a colour use case. The
   * three lookups run in this order and stop at the first failure.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): DeleteScheduleSubscriptionUseCase =
      DeleteScheduleSubscriptionUseCase(
          scope.get<AccountRepository>(),
          scope.get<ShiftRepository>(),
          scope.get<ColorsRepository>(),
      )
}

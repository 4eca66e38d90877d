/*
 * Supplies an ObserveScheduleSubscriptionsUseCase wired to the AccountRepository from the Koin
 * scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.account.usecases.ObserveScheduleSubscriptionsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DomainComponentModule1Factory95 :
    Function2<Scope, ParametersHolder, ObserveScheduleSubscriptionsUseCase> {
  /**
   * It asks for the same repository type as the get-subscriptions factory. Whether both receive
   * one shared instance depends on how AccountRepository is registered.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): ObserveScheduleSubscriptionsUseCase =
      ObserveScheduleSubscriptionsUseCase(scope.get<AccountRepository>())
}

/*
 * Assembles an AddScheduleSubscriptionsUseCase from three scope lookups: the AccountRepository,
 * the AssignRandomColorForStaffUseCase and the ShiftRepository.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.account.usecases.AddScheduleSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.settings.colors.usecases.AssignRandomColorForStaffUseCase
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DomainComponentModule1Factory96 :
    Function2<Scope, ParametersHolder, AddScheduleSubscriptionsUseCase> {
  /**
   * The colour use case comes from its own Koin definition, which may resolve further dependencies
   * before the ShiftRepository lookup runs.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): AddScheduleSubscriptionsUseCase =
      AddScheduleSubscriptionsUseCase(
          scope.get<AccountRepository>(),
          scope.get<AssignRandomColorForStaffUseCase>(),
          scope.get<ShiftRepository>(),
      )
}

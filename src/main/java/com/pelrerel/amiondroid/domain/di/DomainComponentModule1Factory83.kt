/*
 * Builds a GetMostRecentCalendarFormatUseCase for Koin by resolving its ShiftRepository from the
 * given scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetMostRecentCalendarFormatUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DomainComponentModule1Factory83 :
    Function2<Scope, ParametersHolder, GetMostRecentCalendarFormatUseCase> {
  /**
   * Each call builds a new instance, and scope.get fails if no ShiftRepository definition can be
   * resolved from the scope.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetMostRecentCalendarFormatUseCase =
      GetMostRecentCalendarFormatUseCase(scope.get<ShiftRepository>())
}

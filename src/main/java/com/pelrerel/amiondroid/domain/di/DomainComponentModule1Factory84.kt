/*
 * Creates a SetMostRecentCalendarFormatUseCase on demand, wiring in the ShiftRepository found in
 * the Koin scope it is handed.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import com.pelrerel.amiondroid.domain.features.whoison.usecases.SetMostRecentCalendarFormatUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DomainComponentModule1Factory84 :
    Function2<Scope, ParametersHolder, SetMostRecentCalendarFormatUseCase> {
  /**
   * The repository is looked up on every call rather than held by this object.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SetMostRecentCalendarFormatUseCase =
      SetMostRecentCalendarFormatUseCase(scope.get<ShiftRepository>())
}

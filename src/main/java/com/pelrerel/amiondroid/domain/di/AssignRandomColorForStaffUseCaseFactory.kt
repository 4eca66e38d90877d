/*
 * Builds an AssignRandomColorForStaffUseCase whenever Koin asks for one, fetching the color
 * resource helper, the colors repository and the set-color use case from the resolving scope by
 * type.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.settings.colors.ColorResourceHelper
import com.pelrerel.amiondroid.domain.features.settings.colors.sources.ColorsRepository
import com.pelrerel.amiondroid.domain.features.settings.colors.usecases.AssignRandomColorForStaffUseCase
import com.pelrerel.amiondroid.domain.features.settings.colors.usecases.SetColorForStaffUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Monomorphic Koin lambda for AssignRandomColorForStaffUseCase.
internal object AssignRandomColorForStaffUseCaseFactory : (Scope, ParametersHolder) -> AssignRandomColorForStaffUseCase {
      override operator fun invoke(s: Scope, p: ParametersHolder): AssignRandomColorForStaffUseCase {
        // Arguments go in constructor order, and SetColorForStaffUseCase has a factory of the same
        // shape in this package that also asks the scope for ColorsRepository.
        return AssignRandomColorForStaffUseCase(s.get<ColorResourceHelper>(), s.get<ColorsRepository>(), s.get<SetColorForStaffUseCase>(), )
      }
}

/*
 * Builds a MigrationUseCase from seven scope-resolved collaborators. These are a legacy access
 * token reader, a getter and a setter for the current login account, setters for the current
 * department and group, a DateTimeHelper and the MigrationRepository.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.repositories.MigrationRepository
import com.pelrerel.amiondroid.domain.features.account.usecases.GetCurrentLoginAccountUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.MigrationUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.SetCurrentLoginAccountUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.GetLegacyAccessTokenUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.SetCurrentDepartmentUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.SetCurrentGroupUseCase
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MigrationFactory : (Scope, ParametersHolder) -> MigrationUseCase {
    /**
     * Each of the seven types needs a Koin definition reachable from this scope. If one is
     * missing, scope.get throws and no MigrationUseCase is constructed.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = MigrationUseCase(
        getLegacyAccessTokenUseCase = scope.get<GetLegacyAccessTokenUseCase>(),
        getCurrentLoginAccountUseCase = scope.get<GetCurrentLoginAccountUseCase>(),
        setCurrentLoginAccountUseCase = scope.get<SetCurrentLoginAccountUseCase>(),
        setCurrentDepartmentUseCase = scope.get<SetCurrentDepartmentUseCase>(),
        setCurrentGroupUseCase = scope.get<SetCurrentGroupUseCase>(),
        dateTimeHelper = scope.get<DateTimeHelper>(),
        migrationRepository = scope.get<MigrationRepository>()
    )
}

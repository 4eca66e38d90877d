/*
 * Builds a ReportIssueUseCase for Koin from the shifts repository and four use cases resolved from
 * the given scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.whoison.usecases.ReportIssueUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReportIssueUseCaseFactory : (Scope, ParametersHolder) -> ReportIssueUseCase {
    override fun invoke(scope: Scope, it: ParametersHolder): ReportIssueUseCase {
        // The arguments are evaluated in order, so a missing definition for any of them stops the
        // build at that lookup.
        return ReportIssueUseCase(
            shiftsRepository = scope.get(),
            getVersionUseCase = scope.get(),
            getCurrentLoginAccountUseCase = scope.get(),
            getDoxProfileUseCase = scope.get(),
            getCurrentGroupUseCase = scope.get(),
        )
    }
}

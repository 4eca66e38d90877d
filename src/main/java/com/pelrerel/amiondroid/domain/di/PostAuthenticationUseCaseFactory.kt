/*
 * Builds PostAuthenticationUseCase, which has the most collaborators of any factory here: nine
 * dependencies covering schedule subscriptions, staff color assignment, the account and base
 * account sync checks, the PRA user check, the current department, the required onboarding step,
 * token cleanup and the auth module's SessionRepository. Every one is resolved from the Koin scope
 * when invoke runs, and several come through other factories in this package, so a single call can
 * set off a chain of constructions.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.usecases.CheckAccountsSyncUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.CheckBaseAccountSyncUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.CleanupTokensUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.GetScheduleSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.ftue.usecases.GetRequiredFtueStepUseCase
import com.pelrerel.amiondroid.domain.features.pra.usecases.IsPRAUserUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.PostAuthenticationUseCase
import com.pelrerel.amiondroid.domain.features.settings.colors.usecases.AssignRandomColorForStaffUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetCurrentDepartmentUseCase
import com.pelrerel.auth.contracts.repositories.SessionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Monomorphic Koin lambda for PostAuthenticationUseCase.
internal object PostAuthenticationUseCaseFactory : (Scope, ParametersHolder) -> PostAuthenticationUseCase {
      override operator fun invoke(s: Scope, p: ParametersHolder): PostAuthenticationUseCase {
        // AssignRandomColorForStaffUseCase, GetRequiredFtueStepUseCase and CleanupTokensUseCase
        // each have factories of the same shape in this package, so a missing definition anywhere
        // beneath them makes this get throw.
        return PostAuthenticationUseCase(s.get<GetScheduleSubscriptionsUseCase>(), s.get<AssignRandomColorForStaffUseCase>(), s.get<CheckAccountsSyncUseCase>(), s.get<IsPRAUserUseCase>(), s.get<GetCurrentDepartmentUseCase>(), s.get<CheckBaseAccountSyncUseCase>(),
            s.get<GetRequiredFtueStepUseCase>(), s.get<CleanupTokensUseCase>(), s.get<SessionRepository>(), 
        )
      }
}

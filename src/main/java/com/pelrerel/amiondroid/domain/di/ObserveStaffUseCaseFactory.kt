/*
 * Builds ObserveStaffUseCase from AccountRepository and GetScheduleSubscriptionsUseCase, both
 * resolved through the Koin scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.account.usecases.GetScheduleSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.ObserveStaffUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ObserveStaffUseCaseFactory : Function2<Scope, ParametersHolder, ObserveStaffUseCase> {
    /**
     * The lookups run in argument order, and the second is itself a use case, so resolving it may
     * in turn build its own dependencies.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ObserveStaffUseCase =
        ObserveStaffUseCase(
            scope.get<AccountRepository>(),
            scope.get<GetScheduleSubscriptionsUseCase>()
        )
}

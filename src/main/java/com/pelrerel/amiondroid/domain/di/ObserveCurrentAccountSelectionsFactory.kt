/*
 * Builds an ObserveCurrentAccountSelections for Koin around the AccountRepository resolved from
 * the requesting scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.account.usecases.ObserveCurrentAccountSelections

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ObserveCurrentAccountSelectionsFactory : Function2<Scope, ParametersHolder, ObserveCurrentAccountSelections> {
    /**
     * The repository is fetched on each invocation. If AccountRepository has no reachable
     * definition, Koin throws instead of constructing the object.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ObserveCurrentAccountSelections = ObserveCurrentAccountSelections(scope.get<AccountRepository>())
}

/*
 * Assembles the SubscribePNTokenUseCase for Koin from four scope-resolved dependencies:
 * PushNotificationsRepository, GetHeaderUserAgentUseCase, IsProductionEnvironmentUseCase and
 * IsDevUseCase.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.IsProductionEnvironmentUseCase
import com.pelrerel.amiondroid.domain.features.pushnotifications.repositories.PushNotificationsRepository
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.SubscribePNTokenUseCase
import com.pelrerel.amiondroid.domain.features.system.usecases.GetHeaderUserAgentUseCase
import com.pelrerel.amiondroid.domain.features.system.usecases.IsDevUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SubscribePNTokenUseCaseFactory : Function2<Scope, ParametersHolder, SubscribePNTokenUseCase> {
    /**
     * Lookups run in argument order, left to right. The first missing definition makes Koin throw,
     * and the later lookups are skipped. When IsProductionEnvironmentUseCase is built by its
     * factory in this package, it also needs CurrentEnvironmentRepository.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubscribePNTokenUseCase =
        SubscribePNTokenUseCase(
            scope.get<PushNotificationsRepository>(),
            scope.get<GetHeaderUserAgentUseCase>(),
            scope.get<IsProductionEnvironmentUseCase>(),
            scope.get<IsDevUseCase>()
        )
}

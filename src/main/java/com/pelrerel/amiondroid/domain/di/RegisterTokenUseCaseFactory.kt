package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.pushnotifications.repositories.PushNotificationsRepository
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.GetPushNotificationsCategoriesUseCase
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.RegisterTokenUseCase
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.SubscribePNTokenUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.IsUserAuthenticatedUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RegisterTokenUseCaseFactory : Function2<Scope, ParametersHolder, RegisterTokenUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RegisterTokenUseCase {
        // Resolves four collaborators from the scope, each by class alone with null qualifier and
        // null parameters; argument order must match the RegisterTokenUseCase constructor. The ParametersHolder
        // parameters are ignored.
        return RegisterTokenUseCase(
            scope.get<PushNotificationsRepository>(),
            scope.get<SubscribePNTokenUseCase>(),
            scope.get<GetPushNotificationsCategoriesUseCase>(),
            scope.get<IsUserAuthenticatedUseCase>()
        )
    }
}

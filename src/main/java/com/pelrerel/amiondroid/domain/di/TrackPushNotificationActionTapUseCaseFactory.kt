/*
 * Builds a TrackPushNotificationActionTapUseCase for Koin from two collaborators, each resolved
 * from the scope by class, and ignores ParametersHolder.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.pushnotifications.repositories.PushNotificationsRepository
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.TrackPushNotificationActionTapUseCase
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.TrackPushNotificationReceivedUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TrackPushNotificationActionTapUseCaseFactory : Function2<Scope, ParametersHolder, TrackPushNotificationActionTapUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TrackPushNotificationActionTapUseCase {
        // Argument order must match the constructor. If either type has no definition, Koin's get
        // throws instead of returning null.
        return TrackPushNotificationActionTapUseCase(
            scope.get<PushNotificationsRepository>(),
            scope.get<TrackPushNotificationReceivedUseCase>()
        )
    }
}

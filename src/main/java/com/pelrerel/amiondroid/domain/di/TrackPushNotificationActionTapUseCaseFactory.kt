package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.pushnotifications.repositories.PushNotificationsRepository
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.TrackPushNotificationActionTapUseCase
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.TrackPushNotificationReceivedUseCase

import kotlin.jvm.functions.Function2

import o.bm3
import o.cc4

internal object TrackPushNotificationActionTapUseCaseFactory : Function2<cc4, bm3, TrackPushNotificationActionTapUseCase> {
    override fun invoke(scope: cc4, parameters: bm3): TrackPushNotificationActionTapUseCase {
        // Takes the received-tracking use case alongside the repository, so
        // TrackPushNotificationReceivedUseCase must be registered in the scope; argument order
        // follows the constructor.
        return TrackPushNotificationActionTapUseCase(
            scope.a(null, PushNotificationsRepository::class, null),
            scope.a(null, TrackPushNotificationReceivedUseCase::class, null)
        )
    }
}

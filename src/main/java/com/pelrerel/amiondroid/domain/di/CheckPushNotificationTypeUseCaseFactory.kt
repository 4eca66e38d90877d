/*
 * Produces a CheckPushNotificationTypeUseCase for Koin, wiring in the use case that tracks
 * received push notifications, taken from the scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.CheckPushNotificationTypeUseCase
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.TrackPushNotificationReceivedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Monomorphic Koin lambda for CheckPushNotificationTypeUseCase.
internal object CheckPushNotificationTypeUseCaseFactory : (Scope, ParametersHolder) -> CheckPushNotificationTypeUseCase {
      override operator fun invoke(s: Scope, p: ParametersHolder): CheckPushNotificationTypeUseCase {
        // Each call constructs a fresh use case object; if the scope has no definition for
        // TrackPushNotificationReceivedUseCase, Koin's get throws before the constructor runs.
        return CheckPushNotificationTypeUseCase(s.get<TrackPushNotificationReceivedUseCase>(), )
      }
}

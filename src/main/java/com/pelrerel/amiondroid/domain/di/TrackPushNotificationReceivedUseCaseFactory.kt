/*
 * Creates a TrackPushNotificationReceivedUseCase, resolving its single constructor dependency
 * through get() on the Koin scope this definition runs in.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.TrackPushNotificationReceivedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val trackPushNotificationReceivedUseCaseFactory: Scope.(ParametersHolder) -> TrackPushNotificationReceivedUseCase = {
    TrackPushNotificationReceivedUseCase(get())
}

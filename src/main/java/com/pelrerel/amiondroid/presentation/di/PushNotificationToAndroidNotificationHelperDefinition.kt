package com.pelrerel.amiondroid.presentation.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext
import com.pelrerel.amiondroid.presentation.features.pushnotifications.notification.PushNotificationToAndroidNotificationHelper
import com.pelrerel.amiondroid.presentation.utils.StringToUriHelper

/**
 * Builds the helper that turns push notifications into Android notifications.
 */
internal object PushNotificationToAndroidNotificationHelperDefinition
    : (Scope, ParametersHolder) -> PushNotificationToAndroidNotificationHelper {

    // Uses the same Android context and StringToUriHelper lookup as the notification wrapper, so both
    // get whatever instance the scope provides for that class.
    override fun invoke(scope: Scope, it: ParametersHolder) =
        PushNotificationToAndroidNotificationHelper(
            scope.androidContext(),
            scope.get<StringToUriHelper>()
        )
}

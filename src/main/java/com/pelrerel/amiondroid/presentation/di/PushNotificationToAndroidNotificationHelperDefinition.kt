package com.pelrerel.amiondroid.presentation.di

import com.pelrerel.amiondroid.presentation.features.pushnotifications.notification.PushNotificationToAndroidNotificationHelper
import com.pelrerel.amiondroid.presentation.utils.StringToUriHelper

import kotlin.jvm.functions.Function2

import o.bm3
import o.cc4
import o.kh2

/**
 * Builds the helper that turns push notifications into Android notifications.
 */
internal object PushNotificationToAndroidNotificationHelperDefinition
    : Function2<cc4, bm3, PushNotificationToAndroidNotificationHelper> {

    // Uses the same kh2.b value and StringToUriHelper lookup as the notification wrapper, so both
    // get whatever instance the scope provides for that class.
    override fun invoke(scope: cc4, it: bm3) =
        PushNotificationToAndroidNotificationHelper(
            kh2.b(scope),
            scope.a(null, StringToUriHelper::class, null) as StringToUriHelper
        )
}

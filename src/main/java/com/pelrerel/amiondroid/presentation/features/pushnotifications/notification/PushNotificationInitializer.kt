/*
 * Runs once when the dependency graph starts: if the app may post notifications, it fetches the
 * Firebase Messaging token. The token lookup completes in a task listener. That listener launches
 * a coroutine in serviceScope that registers the token through RegisterTokenUseCase. Only after
 * registration succeeds are the notification categories fetched and handed to
 * PushNotificationsChannelCreator to rebuild the channels.
 */
package com.pelrerel.amiondroid.presentation.features.pushnotifications.notification

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.GetPushNotificationsCategoriesUseCase
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.RegisterTokenUseCase
import com.pelrerel.amiondroid.domain.utils.ServiceScope
import com.pelrerel.amiondroid.presentation.features.pushnotifications.channels.PushNotificationsChannelCreator
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.launch
import org.koin.core.annotation.Single

/**
 * createdAtStart makes the init block run as soon as the graph starts, rather than on first
 * injection.
 */
@Single(createdAtStart = true)
internal class PushNotificationInitializer(
    application: Application,
    private val serviceScope: ServiceScope,
    private val registerTokenUseCase: RegisterTokenUseCase,
    private val getPushNotificationsCategoriesUseCase: GetPushNotificationsCategoriesUseCase,
    private val pushNotificationsChannelCreator: PushNotificationsChannelCreator,
    private val firebaseMessaging: FirebaseMessaging,
) {

    init {
        // The permission is checked only here; updateToken itself does no check, so other callers
        // reach the token and channel update regardless of the permission.
        val isAppAllowedToSendNotifications = ContextCompat
            .checkSelfPermission(application, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        if (isAppAllowedToSendNotifications) {
            updateToken()
        }
    }

    fun updateToken() {
        // If the task fails or returns a null token, nothing else happens and there is no retry
        // here.
        firebaseMessaging.token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val token = task.result
                token?.let { value ->
                    serviceScope.launch {
                        val registerResult = registerTokenUseCase.invoke(RegisterTokenUseCase.Params(value))
                        // Categories are fetched only after the token registers; if fetching
                        // fails, the existing channels are left as they are.
                        if (registerResult.isSuccess()) {
                            registerResult.getOrThrow()
                            getPushNotificationsCategoriesUseCase
                                .invoke()
                                .getOrNull()
                                ?.let { pushNotificationsChannelCreator.updateNotificationChannels(it) }
                        }
                    }
                }
            }
        }
    }
}

/*
 * Converts each Firebase RemoteMessage into a PushNotificationDataModel and passes it on, forwards
 * fresh tokens the same way, and posts the notifications the model emits through its LiveData.
 * Each posted notification takes the current time in milliseconds, cut to an Int, as its id, so
 * posts do not replace one another unless they land in the same millisecond.
 */
package com.pelrerel.amiondroid.presentation.features.pushnotifications

import android.annotation.SuppressLint
import android.app.Notification
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.PushNotificationDataModel
import com.pelrerel.amiondroid.presentation.features.pushnotifications.notification.PushNotificationServiceModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Hands each received push and each new token to [PushNotificationServiceModel], and shows the
 * notifications it builds.
 */
class AmionFirebaseMessagingService : FirebaseMessagingService(), KoinComponent {

    /**
     * Resolved lazily from Koin on first use.
     */
    private val serviceModel: PushNotificationServiceModel by inject()

    /**
     * Kept after the service stops: the model may still be fetching the image of the last push.
     */
    @SuppressLint("MissingPermission")
    private val notificationObserver = Observer<Notification> { notification ->
        NotificationManagerCompat.from(applicationContext).notify(System.currentTimeMillis().toInt(), notification)
    }

    override fun onCreate() {
        super.onCreate()
        // observeForever ties the observer to no lifecycle owner, so notifications are posted
        // whatever state the service is in.
        serviceModel.serviceModelLiveData.observeForever(notificationObserver)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // A data-only message has no notification part, so the model then gets a null
        // notification.
        val notification = message.notification?.let {
            // Missing text fields become empty strings, while a missing image stays null.
            PushNotificationDataModel.Notification(
                title = it.title.orEmpty(),
                body = it.body.orEmpty(),
                category = it.channelId.orEmpty(),
                sound = it.sound.orEmpty(),
                image = it.imageUrl?.toString(),
            )
        }
        // Absent data keys become empty strings, so all three routing fields are always set.
        val data = PushNotificationDataModel.Data(
            destinationUrl = message.data[PushNotificationDataModel.DATA_DESTINATION_URL_KEY].orEmpty(),
            type = message.data[PushNotificationDataModel.DATA_TYPE].orEmpty(),
            uuid = message.data[PushNotificationDataModel.DATA_TARGET_UUID].orEmpty(),
        )
        serviceModel.onNotificationReceived(PushNotificationDataModel(notification, data))
    }

    override fun onNewToken(token: String) {
        serviceModel.updateToken(token)
    }
}

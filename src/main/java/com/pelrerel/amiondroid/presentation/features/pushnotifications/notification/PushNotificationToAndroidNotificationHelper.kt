/*
 * Takes the push model's text, sound and routing fields plus an optional image, and produces a
 * finished notification in one call, with no state kept between calls.
 */
package com.pelrerel.amiondroid.presentation.features.pushnotifications.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.PushNotificationDataModel
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.utils.StringToUriHelper
import org.koin.core.annotation.Factory

/**
 * Builds the Android notification for a UI push: the category is the channel id, and a tap opens
 * the launcher activity with the push's routing extras.
 */
@Factory
class PushNotificationToAndroidNotificationHelper(
    private val context: Context,
    private val stringToUriHelper: StringToUriHelper,
) {

    fun getNotification(pushNotification: PushNotificationDataModel, image: Bitmap?): Notification {
        // getLaunchIntentForPackage gives null for a package without a launcher activity, and the
        // !! then throws, so that activity is required.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            .putExtra(PushNotificationDataModel.DATA_DESTINATION_URL_KEY, pushNotification.destinationUrl)
            .putExtra(PushNotificationDataModel.DATA_TYPE, pushNotification.type)
            .putExtra(PushNotificationDataModel.DATA_TARGET_UUID, pushNotification.uuid)
        // The uuid's hash is the request code, so pushes sharing a uuid share one PendingIntent
        // and FLAG_UPDATE_CURRENT gives it the newest extras, while distinct uuids get separate
        // ones unless their hashes collide.
        val pendingIntent = PendingIntent.getActivity(
            context,
            pushNotification.uuid.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        // An empty sound name falls back to the default sound before it becomes a raw-resource
        // URI.
        val sound = pushNotification.sound.ifEmpty { PushNotificationDataModel.DEFAULT_NOTIFICATION_SOUND }
        // On Android 8 and later the notification appears only if a channel with this category id
        // exists; tapping it also dismisses it.
        return NotificationCompat.Builder(context, pushNotification.category)
            .setSmallIcon(R.drawable.ic_launcher_notification)
            .setColor(ContextCompat.getColor(context, R.color.notification_color))
            .setContentTitle(pushNotification.title)
            .setContentText(pushNotification.body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(pushNotification.body))
            .setLargeIcon(image)
            .setSound(stringToUriHelper.resourceRawNameToUri(sound))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
    }
}

/*
 * Puts the platform notification APIs behind NotificationManagerWrapper: it creates, deletes and
 * lists channels, checks whether notifications are on for the app or for one channel, and cancels
 * this app's notifications. The public createNotificationChannel only turns the silent flag into
 * an importance level and hands off to the private overload. That overload resolves an optional
 * raw-resource sound and builds the channel. areNotificationsEnabledForChannel relies on
 * canCreateNotificationChannels, so the per-channel check is only made on API 26 and above.
 */
package com.pelrerel.amiondroid.presentation.systemservice

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.pelrerel.amiondroid.domain.utils.resourceRawNameToUri
import com.pelrerel.auth.contracts.platform.NotificationManagerWrapper
import org.koin.core.annotation.Single

/**
 * Registered as a single instance; it caches no manager and builds a new NotificationManagerCompat
 * for each call.
 */
@Single
class NotificationManagerWrapperImpl(val context: Context) : NotificationManagerWrapper {
    @SuppressLint("InlinedApi")
    override fun createNotificationChannel(
        name: String,
        title: String,
        channelDescription: String,
        soundResourceName: String?,
        asSilent: Boolean,
    ) {
        // A silent channel gets IMPORTANCE_LOW, which shows notifications without making sound;
        // otherwise it gets IMPORTANCE_HIGH, which makes sound and may appear as a heads-up
        // notification.
        val importance = if (asSilent) {
            NotificationManager.IMPORTANCE_LOW
        } else {
            NotificationManager.IMPORTANCE_HIGH
        }
        createNotificationChannel(
            id = name,
            title = title,
            description = channelDescription,
            importance = importance,
            soundResourceName = soundResourceName
        )
    }

    @SuppressLint("InlinedApi")
    private fun createNotificationChannel(
        id: String,
        title: String,
        description: String,
        importance: Int,
        soundResourceName: String?
    ) {
        val audioAttributes: AudioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build()

        // These defaults stay in place when soundResourceName is null or resolves to no Uri: the
        // system default notification sound with the default notification audio attributes.
        var soundUri: Uri = Settings.System.DEFAULT_NOTIFICATION_URI
        var attr: AudioAttributes =
            Notification.AUDIO_ATTRIBUTES_DEFAULT

        if(soundResourceName != null) {
            val checkedUri =
                soundResourceName.resourceRawNameToUri(context = context)

            // The custom Uri and the sonification attributes are switched together, so the
            // attributes built above are only used with a resolved custom sound.
            if(checkedUri != null) {
                soundUri = checkedUri
                attr = audioAttributes
            }
        }

        // Android fixes a channel's sound, lights and vibration once the channel exists, so
        // calling this again with an existing id does not change those settings.
        val channel = NotificationChannel(id, title, importance).apply {
            this.description = description
            group = null
            setShowBadge(true)
            setSound(soundUri, attr)
            enableLights(false)
            lightColor = Color.TRANSPARENT
            vibrationPattern = null
            enableVibration(false)
        }

        NotificationManagerCompat.from(context).createNotificationChannel(channel)
    }

    override fun deleteNotificationChannel(id: String) {
        NotificationManagerCompat.from(context).deleteNotificationChannel(id)
    }

    override fun getNotificationChannelsIds(): List<String> {
        // Each channel is read into a NotificationChannelCompat; only its id is returned.
        val channelsCompat = NotificationManagerCompat.from(context).notificationChannelsCompat
        return channelsCompat.map { it.id }
    }

    override fun areNotificationsEnabled(): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    override fun areNotificationsEnabledForChannel(channelId: String): Boolean {
        // Returns false whenever the app's notifications are off. Below API 26 there are no
        // channels, so it returns true. Otherwise a channel that does not exist counts as enabled,
        // and an existing one is disabled only when its importance is IMPORTANCE_NONE, which is
        // what blocking it in settings sets.
        return if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            if (canCreateNotificationChannels()) {
                NotificationManagerCompat.from(context).getNotificationChannel(channelId)?.let {
                    it.importance != NotificationManager.IMPORTANCE_NONE
                } ?: true
            } else {
                true
            }
        } else {
            false
        }
    }

    override fun canCreateNotificationChannels(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

    override fun clearAllNotifications() {
        NotificationManagerCompat.from(context).cancelAll()
    }
}

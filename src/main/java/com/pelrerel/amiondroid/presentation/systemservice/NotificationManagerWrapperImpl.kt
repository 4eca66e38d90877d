package com.pelrerel.amiondroid.presentation.systemservice

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.provider.Settings
import app.core.ChannelCompat
import app.core.ChannelCompatApi29
import app.core.ChannelCompatApi30
import app.core.ChannelInfo
import app.core.ChannelSupport
import app.core.NotificationManagerHolder
import app.core.NotificationSupport
import com.pelrerel.amiondroid.domain.utils.resourceRawNameToUri
import com.pelrerel.auth.contracts.platform.NotificationManagerWrapper
import org.koin.core.annotation.Single

/**
 * Registered as a single instance; it caches no manager and builds a new NotificationManagerHolder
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
        // A silent channel gets low importance so it posts without sound or heads-up; any other
        // channel gets high importance.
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

        // These defaults stay unless the named raw resource resolves to a uri, so a missing or
        // null name still leaves the channel with the system notification sound.
        var soundUri: Uri = Settings.System.DEFAULT_NOTIFICATION_URI
        var attr: AudioAttributes =
            Notification.AUDIO_ATTRIBUTES_DEFAULT

        if(soundResourceName != null) {
            val checkedUri =
                resourceRawNameToUri(resourceName = soundResourceName, context = context)

            if(checkedUri != null) {
                // The custom uri and the sonification attributes are only applied together, never
                // one without the other.
                soundUri = checkedUri
                attr = audioAttributes
            }
        }

        // Lights and vibration are switched off and the group is cleared on every call, whatever
        // the caller passes.
        val channel = ChannelCompat.create(id, title, importance).apply {
            ChannelCompat.setDescription(this, description)
            ChannelCompat.setGroup(this, null)
            ChannelCompat.setShowBadge(this, true)
            ChannelCompat.setSound(this, soundUri, attr)
            ChannelCompat.enableLights(this, false)
            ChannelCompat.setLightColor(this, Color.TRANSPARENT)
            ChannelCompat.setVibrationPattern(this, null)
            ChannelCompat.enableVibration(this, false)
        }

        // The system keeps the channel's first settings once it exists, so calling this again with
        // the same id may not change the sound or importance.
        ChannelSupport.create(NotificationManagerHolder(context).manager, channel)
    }

    override fun deleteNotificationChannel(id: String) {
        ChannelSupport.delete(NotificationManagerHolder(context).manager, id)
    }

    override fun getNotificationChannelsIds(): List<String> {
        val channels = ChannelSupport.getChannels(NotificationManagerHolder(context).manager)
        // An empty channel list maps straight to an empty id list.
        val channelsCompat = if (channels.isNotEmpty()) {
            channels.map {
                val info = ChannelInfo(ChannelCompat.id(it), ChannelCompat.importance(it))
                // Each channel property is read in turn; the values are not kept.
                ChannelCompat.name(it)
                ChannelCompat.description(it)
                ChannelCompat.group(it)
                ChannelCompat.canShowBadge(it)
                ChannelCompat.sound(it)
                ChannelCompat.audioAttributes(it)
                ChannelCompat.shouldShowLights(it)
                ChannelCompat.lightColor(it)
                ChannelCompat.shouldVibrate(it)
                ChannelCompat.vibrationPattern(it)
                val sdkInt = Build.VERSION.SDK_INT
                // Parent channel and conversation ids are only read from API 30 upward, and bubble
                // state from API 29 upward.
                if (sdkInt >= 30) {
                    ChannelCompatApi30.parentChannelId(it)
                    ChannelCompatApi30.conversationId(it)
                }
                ChannelCompat.canBypassDnd(it)
                ChannelCompat.lockscreenVisibility(it)
                if (sdkInt >= 29) {
                    ChannelCompatApi29.canBubble(it)
                }
                if (sdkInt >= 30) {
                    ChannelCompatApi30.isImportantConversation(it)
                }
                info
            }
        } else {
            emptyList()
        }
        // Only the ids are returned; the importance kept in each ChannelInfo is dropped.
        return channelsCompat.map { it.id }
    }

    override fun areNotificationsEnabled(): Boolean {
        return NotificationSupport.areEnabled(NotificationManagerHolder(context).manager)
    }

    /**
     * Notifications off for the whole app means false for every channel, even one that is still
     * enabled.
     */
    override fun areNotificationsEnabledForChannel(channelId: String): Boolean {
        return if (NotificationSupport.areEnabled(NotificationManagerHolder(context).manager)) {
            // Before API 26 there are no channels, so app-level permission is enough.
            if (canCreateNotificationChannels()) {
                ChannelSupport.getChannel(NotificationManagerHolder(context).manager, channelId)?.let {
                    // A channel that is not found counts as enabled; only importance NONE counts
                    // as blocked.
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
        NotificationManagerHolder(context).manager.cancelAll()
    }
}

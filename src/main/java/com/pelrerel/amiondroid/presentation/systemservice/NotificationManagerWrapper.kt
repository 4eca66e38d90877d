/*
 * Wraps NotificationManagerCompat for the app's context. It checks whether the user allows
 * notifications, cancels them all, and creates, deletes and lists notification channels. Each
 * method gets a fresh NotificationManagerCompat from the stored context, so no manager state is
 * kept between calls. Channel creation resolves an optional raw sound name through
 * StringToUriHelper and picks its importance with SdkMigrationHelper. Channel changes are
 * registered only on API 26 and above, and are skipped without error below that.
 */
package com.pelrerel.amiondroid.presentation.systemservice

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.os.Build
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import com.pelrerel.amiondroid.domain.utils.SdkMigrationHelper
import com.pelrerel.amiondroid.presentation.utils.StringToUriHelper

open class NotificationManagerWrapper(
    val context: Context,
    private val stringToUriHelper: StringToUriHelper,
    private val sdkMigrationHelper: SdkMigrationHelper,
) {

    /**
     * On API 24 and above this returns the compat check directly. Below that it reads the
     * post-notification app-op for this app's uid and package by reflection, and returns true
     * unless that op reports a mode other than MODE_ALLOWED.
     */
    fun areNotificationsEnabled(): Boolean {
        val context = context
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) return notificationManagerCompat.areNotificationsEnabled()

        // Before API 24 the notification app-op is read through reflection
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?
        val applicationInfo = context.applicationInfo
        val pkg = context.applicationContext.packageName
        val uid = applicationInfo.uid
        // Starts as MODE_ALLOWED, so any failure in the reflection below leaves the answer as
        // enabled.
        var appOpCost = AppOpsManager.MODE_ALLOWED

        try {
            val appOpsClass = Class.forName(AppOpsManager::class.java.name)
            // Looked up by name with two int parameters and a String, matching the (op, uid,
            // package) arguments passed to the invoke call below.
            val checkOpNoThrowMethod = appOpsClass.getMethod(
                "checkOpNoThrow",
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java
            )
            val opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION")
            val opPostNotification = opPostNotificationValue.get(Int::class.javaObjectType) as Int
            appOpCost =
                checkOpNoThrowMethod.invoke(
                    appOps,
                    opPostNotification,
                    uid,
                    pkg
                ) as Int
        } catch (e: Exception) {
            // Treated as enabled when the app-op cannot be checked
        }

        return appOpCost == AppOpsManager.MODE_ALLOWED
    }

    /**
     * Cancels every notification this app has posted, on every API level.
     */
    fun clearAllNotifications() {
        val context = context
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        notificationManagerCompat.cancelAll()
    }

    /**
     * Creates a notification channel, required by sdk levels >= 26
     *
     * @param name                the id used to create the channel
     * @param title               the visible title of the channel
     * @param channelDescription  the visible description of the channel
     * @param soundName           the name of the sound resource(found under res/raw/) to play when a notification comes in
     * @param isLowImportance     if true and low importance can be used,
     *                            the channel importance will be set to IMPORTANCE_LOW.
     */
    @SuppressLint("InlinedApi")
    open fun createNotificationChannel(
        name: String,
        title: String,
        channelDescription: String,
        soundName: String? = null,
        isLowImportance: Boolean = false
    ) {
        // Sonification content with notification usage; these attributes are used only if a sound
        // URI is set below.
        val audioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build()

        val context = context
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        // Low importance needs both the caller's request and
        // sdkMigrationHelper.canUseLowImportance to be true. Every other case, including
        // isLowImportance = false, gives a high-importance channel.
        val notificationImportance =
            when {
                isLowImportance && sdkMigrationHelper.canUseLowImportance -> {
                    NotificationManager.IMPORTANCE_LOW
                }
                else -> NotificationManagerCompat.IMPORTANCE_HIGH
            }

        // The name parameter becomes the channel id, and title becomes the visible channel name.
        val notificationChannel: NotificationChannelCompat =
            NotificationChannelCompat.Builder(name, notificationImportance).apply {
                setName(title)
                setDescription(channelDescription)
                // A null soundName, or a name that resolves to no URI, leaves the builder's
                // default sound in place.
                soundName?.let {
                    val uri = stringToUriHelper.resourceRawNameToUri(soundName)
                    if (uri != null) {
                        setSound(uri, audioAttributes)
                    }
                }
            }.build()

        // The channel object is built on every API level, but it is handed to the system only on
        // API 26 and above, where channels exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManagerCompat.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * Does nothing below API 26.
     */
    open fun deleteNotificationChannel(id: String) {
        val context = context
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManagerCompat.deleteNotificationChannel(id)
        }
    }

    /**
     * Copies just the ids of the channels currently registered, into a list presized to the
     * channel count.
     */
    open fun getNotificationChannelsIds(): List<String> {
        val context = context
        val notificationManagerCompat = NotificationManagerCompat.from(context)

        val notificationChannelBuilders = notificationManagerCompat.notificationChannelsCompat
        val notificationChannelIds = ArrayList<String>(notificationChannelBuilders.size)
        for (channel in notificationChannelBuilders) {
            notificationChannelIds.add(channel.id)
        }
        return notificationChannelIds
    }
}
